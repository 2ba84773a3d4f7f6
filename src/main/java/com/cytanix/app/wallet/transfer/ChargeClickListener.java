/*
 * Handles the top-up button of WalletTransferActivity's insufficient-balance dialog. It opens the
 * charge screen, dismisses the dialog and finishes the transfer screen, so the transfer screen is
 * not left behind the charge screen.
 */
package com.cytanix.app.wallet.transfer;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.wallet.money.WalletChargeActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/** 充值 点击 **/
class ChargeClickListener implements View.OnClickListener {

	final WalletTransferActivity activity;
	final ConfigurableDialog dialog;
	
	ChargeClickListener(WalletTransferActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WalletChargeActivity.class);
		activity.startActivity(intent);
		dialog.dismiss();
		activity.finish();
	}
}
