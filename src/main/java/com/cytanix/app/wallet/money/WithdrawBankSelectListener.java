/*
 * Applies the bank chosen in the card picker to WalletWithdrawActivity, showing its name and
 * storing the matching bankList entry as selectedBank.
 */
package com.cytanix.app.wallet.money;

import com.cytanix.app.wallet.bankcard.OnCardSelectedListener;

class WithdrawBankSelectListener implements OnCardSelectedListener {
	final WalletWithdrawActivity activity;
	WithdrawBankSelectListener(WalletWithdrawActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSelected(int postion, String name) {
		activity.bankTv.setText(name);
		// postion indexes bankList, so bankNames and bankList must keep the same order.
		activity.selectedBank = activity.bankList.get(postion);
	}
	
}
