/*
 * Handles the OK button of the insufficient-balance dialog from ChargeResultCallback. It opens
 * WalletAddBankActivity from the password screen that callback holds, then dismisses the dialog.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.wallet.bank.WalletAddBankActivity;

class ChargeResultAddBankListener implements View.OnClickListener {

	final ChargeResultCallback callback;
	final ConfigurableDialog dialog;

	ChargeResultAddBankListener(ChargeResultCallback callback, ConfigurableDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		callback.activity.startActivity(new Intent(callback.activity, WalletAddBankActivity.class));
		dialog.dismiss();
	}

}
