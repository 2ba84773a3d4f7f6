/*
 * Handles the positive button of the add-card prompt built by WalletWithdrawCallback. It starts
 * WalletAddBankActivity from that callback's withdraw activity, then dismisses the dialog passed
 * in at construction.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.wallet.bank.WalletAddBankActivity;

class AddBankPromptClickListener implements View.OnClickListener {

	final WalletWithdrawCallback outer;
	final ConfigurableDialog dialog;
	
	AddBankPromptClickListener(WalletWithdrawCallback outer,
			ConfigurableDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		outer.activity.startActivity(new Intent(outer.activity, WalletAddBankActivity.class));
		dialog.dismiss();
	}

}
