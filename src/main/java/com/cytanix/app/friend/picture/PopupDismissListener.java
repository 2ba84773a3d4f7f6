/*
 * Closes the menu popup's window on any click. It reads popupWindow from the popup at click time,
 * not at construction.
 */
package com.cytanix.app.friend.picture;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {

	final PictureMenuPopup popup;

	PopupDismissListener(PictureMenuPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.popupWindow.dismiss();
	}
}
