/*
 * Click handler, set on the popup's root view, that closes the given DeletePopupWindow.
 */
package com.cytanix.app.category;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	
	final DeletePopupWindow popup;
	
	PopupDismissListener(DeletePopupWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
