/*
 * Opens the add-card screen when the list header is tapped, first flagging the list activity so
 * its onResume reloads the cards on return.
 */
package com.cytanix.app.wallet.bank;

import android.content.Intent;
import android.view.View;

class AddCardClickListener implements View.OnClickListener {
	final WalletBankCardListActivity activity;
	AddCardClickListener(WalletBankCardListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.pendingRefresh = true;
		activity.startActivity(new Intent(activity, WalletAddBankActivity.class));
	}
}
