/*
 * Loads the user's bank cards into the charge screen when the card query answers. With at least
 * one card it fills the screen's bankCards and bankNames, preselects the first card and enables
 * the bank row and the next button. With no result or no cards it disables both and builds a
 * dialog whose OK button leads to adding a card.
 */
package com.cytanix.app.wallet.money;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 提取银行卡列表信息用于选择充值渠道
 *
 */
class BankCardQueryCallback extends EngineCallback {
	
	final WalletChargeActivity activity;

	BankCardQueryCallback(WalletChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		
		if (result != null) {
			
			// The list is read under key 5152, and the code argument is never checked, only
			// whether result is null.
			activity.bankCards = result.getList_CytanixMap(5152);
		
			if (activity.bankCards != null && activity.bankCards.size() > 0) {
				
				activity.findViewById(R.id.bank_llyt).setOnClickListener(activity);
				activity.nextBtn.setOnClickListener(activity);
				
				activity.bankNames = new ArrayList<String>();
				for (CytanixMap map : activity.bankCards) {
					
					String bankName = map.getString(5161);
					String cardsuf = map.getString(5153);
					
					// Each label is the bank name plus the last four characters under key 5153, so
					// name X with a value ending in 1234 shows as X(1234). That value needs at
					// least four characters.
					activity.bankNames.add(bankName + "(" + cardsuf.subSequence(cardsuf.length() - 4, cardsuf.length()) + ")");
				}
				
				// Index i of bankNames labels index i of bankCards, and the first card is the
				// default until the picker changes it.
				activity.bankTv.setText(activity.bankNames.get(0));
				activity.bankSubName = activity.bankCards.get(0).getString(5161);
				activity.bankCode = activity.bankCards.get(0).getString(5153);
			} else {
				
				activity.nextBtn.setOnClickListener(null);
				activity.findViewById(R.id.bank_llyt).setOnClickListener(null);
				ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);
				dialog.setHint("使用充值功能需要添加一张本人支持支付的储蓄卡");
				dialog.setCancelText("否");
				dialog.setOkText("添加储蓄卡");
				dialog.setOkClickListener(new AddBankDialogListener(this, dialog));
			}
		} else {
			
			activity.nextBtn.setOnClickListener(null);
			activity.findViewById(R.id.bank_llyt).setOnClickListener(null);
			ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);
			dialog.setHint("使用充值功能需要添加一张本人支持支付的储蓄卡");
			dialog.setCancelText("否");
			dialog.setOkText("添加储蓄卡");
			dialog.setOkClickListener(new AddBankRetryListener(this, dialog));
		}
	}
}
