/*
 * WalletWithdrawCallback uses this when the card list response is null. On click it opens
 * WalletAddBankActivity from the callback's withdraw activity and then dismisses its own dialog.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.wallet.bank.WalletAddBankActivity;

class AddBankPromptOkListener implements View.OnClickListener {

	final WalletWithdrawCallback outer;
	final ConfigurableDialog dialog;
	
	AddBankPromptOkListener(WalletWithdrawCallback outer,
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
