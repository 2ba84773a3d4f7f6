/*
 * OK button of the fee dialog: confirms the deal for the tagged guest id, then closes the dialog.
 */
package com.cytanix.app.guest.detail;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class PaymentConfirmListener implements View.OnClickListener {
	
	final ResponseClickListener owner;
	final Object tag;
	final ConfigurableDialog dialog;
	PaymentConfirmListener(ResponseClickListener owner, Object tag, ConfigurableDialog dialog) {
		this.owner = owner;
		this.tag = tag;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The cast needs no check because ResponseClickListener builds this listener only for Long
		// tags.
		owner.owner.loader.confirmDeal(owner.owner.shopCode, (Long) tag, new PaymentCallback(this));
		dialog.dismiss();
	}

}
