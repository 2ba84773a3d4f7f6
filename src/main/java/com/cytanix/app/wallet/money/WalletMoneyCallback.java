/*
 * Receives the wallet balance response and reads it through BankCardInfo. It stores the raw value
 * on WalletMoneyActivityNew and shows it formatted; a null response only produces a toast.
 */
package com.cytanix.app.wallet.money;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.BankCardInfo;

import java.text.DecimalFormat;

/** 获取钱包余额回调 */
class WalletMoneyCallback extends EngineCallback {

	final WalletMoneyActivityNew activity;
	
	WalletMoneyCallback(WalletMoneyActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap value) {
		if (value != null) {
			BankCardInfo info = new BankCardInfo();
			info.fromMap(value);
			DecimalFormat df = new DecimalFormat("0.0#");  
			activity.money = info.bindTime;
			// The stored value is divided by 100 and formatted with at least one decimal after the
			// currency sign, so 12345 shows as 123.45 and 1200 as 12.0.
			activity.accountTv.setText("\uffe5" + df.format(info.bindTime / 100f));
		} else {
			activity.toast("未获取到钱包信息");
		}
	}
	
}
