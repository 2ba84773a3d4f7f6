/*
 * Receives the bank card list for the withdraw screen and wires WalletWithdrawActivity to it. With
 * at least one card it enables the bank row and next button, builds display labels and preselects
 * the first card. With a null response or no cards it removes both click listeners and builds a
 * type-1 prompt dialog whose positive button leads to adding a card.
 */
package com.cytanix.app.wallet.money;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/** 获取银行卡列表回调 */
class WalletWithdrawCallback extends EngineCallback {

	final WalletWithdrawActivity activity;
	
	WalletWithdrawCallback(WalletWithdrawActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap value) {
		if (value != null) {
			activity.bankList = value.getList_CytanixMap(5152);
			// A missing list and an empty list are handled the same way.
			if (activity.bankList == null || activity.bankList.size() <= 0) {
				activity.nextBtn.setOnClickListener(null);
				activity.findViewById(R.id.bank_llyt).setOnClickListener(null);
				final ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);  
				dialog.setHint("使用提现功能需要添加一张本人支持支付的储蓄卡");
				dialog.setCancelText("否");
				dialog.setOkText("添加储蓄卡");
				dialog.setOkClickListener(new AddBankPromptClickListener(this, dialog));
			} else {
				activity.findViewById(R.id.bank_llyt).setOnClickListener(activity);
				activity.nextBtn.setOnClickListener(activity);
				activity.bankNames = new ArrayList<String>();
				for (CytanixMap temp : activity.bankList) {
					String bankType = temp.getString(5161);
					String cardNumber = temp.getString(5153);
					// Each label is the 5161 field plus the last four characters of 5153, so card
					// number 6222001234 ends the label with (1234). Every card number must have at
					// least four characters or subSequence throws.
					activity.bankNames.add(bankType + "(" + cardNumber.subSequence(cardNumber.length() - 4, cardNumber.length()) + ")");
				}
				// bankNames and bankList share indexes, so index 0 picks the same card in both.
				activity.bankTv.setText(activity.bankNames.get(0));
				activity.selectedBank = activity.bankList.get(0);
			}
		} else {
			activity.nextBtn.setOnClickListener(null);
			activity.findViewById(R.id.bank_llyt).setOnClickListener(null);
			final ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);  
			dialog.setHint("使用提现功能需要添加一张本人支持支付的储蓄卡");
			dialog.setCancelText("否");
			dialog.setOkText("添加储蓄卡");
			dialog.setOkClickListener(new AddBankPromptOkListener(this, dialog));
		}
	}
}
