package com.cytanix.app.cupboard.game;

import android.view.View;

class SuccessPopupCloseListener implements View.OnClickListener {
	final StealSuccessPopup	popup;

	SuccessPopupCloseListener(StealSuccessPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// Unlike the failure popup, this close finishes the activity without calling returnResult.
		popup.dismiss();
		popup.activity.finish();
	}
}
