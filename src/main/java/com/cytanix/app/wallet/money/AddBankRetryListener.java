/*
 * Handles the OK button of the dialog built when the card query returns no result. It opens
 * WalletAddBankActivity from the charge screen that the callback holds, then dismisses the dialog.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.wallet.bank.WalletAddBankActivity;

class AddBankRetryListener implements View.OnClickListener {

	final BankCardQueryCallback callback;
	final ConfigurableDialog dialog;

	AddBankRetryListener(BankCardQueryCallback callback, ConfigurableDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		callback.activity.startActivity(new Intent(callback.activity, WalletAddBankActivity.class));
		dialog.dismiss();
	}

}
