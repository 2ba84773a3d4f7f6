/*
 * Close button of StealFailPopup: dismisses the popup, returns the result, finishes; the popup's
 * activity must be a CupboardStealMainActivity.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {
	final StealFailPopup	popup;

	PopupCloseListener(StealFailPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		((CupboardStealMainActivity) popup.activity).returnResult();
		popup.activity.finish();
	}
}
