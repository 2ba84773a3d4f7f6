/*
 * Applies a choice from the card picker: it shows the chosen label and stores that card's code and
 * bank name, using position as an index into bankCards, whose order matches the labels.
 */
package com.cytanix.app.wallet.money;

import com.cytanix.app.wallet.bankcard.OnCardSelectedListener;

class BankSelectListener implements OnCardSelectedListener {
	
	final WalletChargeActivity activity;
	
	BankSelectListener(WalletChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int position, String data) {
		activity.bankTv.setText(data);
		
		activity.bankCode = activity.bankCards.get(position).getString(5153);
		activity.bankSubName = activity.bankCards.get(position).getString(5161);
	}

}
