/*
 * Closes the dialog it was built with when that dialog's OK button is tapped on the branch screen;
 * it changes nothing else.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DismissClickListener implements View.OnClickListener {
	final WalletBankAccountAddressActivity activity;
	final ConfigurableDialog dialog;
	DismissClickListener(WalletBankAccountAddressActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
