/*
 * OK handler of the payment dialog opened by SendConfirmListener: it closes that dialog and sends
 * the broadcast or rich fish order with the stored description and total amount.
 */
package com.cytanix.app.chat.face.fish;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class PayConfirmListener implements View.OnClickListener {
	
	final SendConfirmListener parent;
	final ConfigurableDialog dialog;
	final String desc;
	final long amount;
	
	PayConfirmListener(SendConfirmListener parent, ConfigurableDialog dialog, String desc, long amount) {
		this.parent = parent;
		this.dialog = dialog;
		this.desc = desc;
		this.amount = amount;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Reads the panel's count at click time rather than a value captured earlier.
		parent.panel.sendFishOrder(desc, amount, parent.panel.count);
	}
}
