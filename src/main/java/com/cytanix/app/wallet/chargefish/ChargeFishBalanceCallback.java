/*
 * Handles the bank-card list reply for the fish-coin top-up. It rebuilds the activity's shared
 * bankNames list and stores the returned cards in bankCards. The list holds the balance label
 * first, then each card as its name plus the last four digits of its number, then an add-card
 * entry. It then opens the pay password dialog with the wallet balance, pay amount and fish
 * amount.
 */
package com.cytanix.app.wallet.chargefish;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.PayPwdDialog;

class ChargeFishBalanceCallback extends EngineCallback {
	
	final WalletChargeFishActivity activity;
	
	ChargeFishBalanceCallback(final WalletChargeFishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		// Clearing first keeps a second tap on Next from appending the same entries again.
		activity.bankNames.clear();
		activity.bankNames.add(activity.balanceText);
		if (result != null) {
			activity.bankCards = result.getList_CytanixMap(5152);
			if (activity.bankCards != null && activity.bankCards.size() > 0) {
				for (CytanixMap map : activity.bankCards) {
					String bankName = map.getString(5161); // 银行名称
					// subSequence needs at least four characters; a card whose name is Bank and
					// whose number ends in 1234 is listed as "Bank(1234)".
					String cardNumber = map.getString(5153); // 卡号
					// 筛选显示银行名称及卡号后四位
					activity.bankNames.add(bankName + "(" + cardNumber.subSequence(cardNumber.length() - 4, cardNumber.length()) + ")"); 
				}
			}
		}
		activity.bankNames.add("添加银行卡");
		
		// The last argument is true when the card list came back null or empty.
		PayPwdDialog dialog = new PayPwdDialog(activity, null, activity.walletMoney, activity.payAmount, activity.fishAmount,
				3, (activity.bankCards == null || activity.bankCards.size() == 0));
		dialog.setListener(activity);
		dialog.show();
	}
}
