/*
 * Submits a walk with the dialog's current values and entered text, then dismisses the dialog
 * without waiting for the reply.
 */
package com.cytanix.app.gift.util;

import android.view.View;

class GiftWalkToOkListener implements View.OnClickListener {

	final GiftWalkToDialog dialog;
	
	GiftWalkToOkListener(GiftWalkToDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.submitWalk(this.dialog.type, this.dialog.giftCode, this.dialog.targetId, this.dialog.toCycleEt.getText().toString());
		this.dialog.dismiss();
	}
	
}
