/*
 * Confirm-dialog button that dismisses the dialog and submits the steal again for the stored code,
 * subCode and slot.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;

class StealClickListener implements View.OnClickListener {
	final CupboardStealMainActivity	activity;
	final long		code;
	final long				subCode;
	final int				slot;

	StealClickListener(CupboardStealMainActivity activity, long code, long subCode, int slot) {
		this.activity = activity;
		this.code = code;
		this.subCode = subCode;
		this.slot = slot;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		// Passing false is what sets this apart from StealForceClickListener, which passes true.
		activity.submitSteal(code, subCode, slot, false);
	}
}
