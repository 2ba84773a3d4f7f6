/*
 * Dismisses the detail popup when the close icon is tapped, doing nothing if the window is missing
 * or already hidden.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {

	final BookDetailPopup popup;
	
	PopupCloseListener(BookDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if(this.popup.popupWindow != null && this.popup.popupWindow.isShowing()) {
			this.popup.popupWindow.dismiss();
		}
	}

}
