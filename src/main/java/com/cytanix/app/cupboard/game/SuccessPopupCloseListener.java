/*
 * Close button of StealSuccessPopup: dismisses the popup, returns the result, then finishes the
 * activity, which must be a CupboardStealMainActivity.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;

class SuccessPopupCloseListener implements View.OnClickListener {
	final StealSuccessPopup	popup;

	SuccessPopupCloseListener(StealSuccessPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		((CupboardStealMainActivity) popup.activity).returnResult();
		popup.activity.finish();
	}
}
