/*
 * Closes the given CenterListPopup on any click; the popup sets it on its backdrop.
 */
package com.cytanix.app.cupboard;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {

	final CenterListPopup popup;
	
	PopupDismissListener(CenterListPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(View view) {
		popup.dismiss();
	}

}
