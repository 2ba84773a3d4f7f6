/*
 * Confirm-dialog button that dismisses the dialog and submits the same steal again with the force
 * flag set to true.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;

class StealForceClickListener implements View.OnClickListener {
	final CupboardStealMainActivity	activity;
	final long		code;
	final long				subCode;
	final int				slot;

	StealForceClickListener(CupboardStealMainActivity activity, long code, long subCode, int slot) {
		this.activity = activity;
		this.code = code;
		this.subCode = subCode;
		this.slot = slot;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		activity.submitSteal(code, subCode, slot, true);
	}
}
