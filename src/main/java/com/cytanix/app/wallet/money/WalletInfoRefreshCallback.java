/*
 * Handles the wallet info answer for WalletMainActivityNew: the map is parsed into a BankCardInfo
 * kept on the activity, the balance is shown, and three wallet settings are saved through
 * SettingSPUtil for other screens to read. The result code is not looked at; only a null map
 * counts as failure and shows a toast.
 */
package com.cytanix.app.wallet.money;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.BankCardInfo;

import java.text.DecimalFormat;

/** 获取钱包信息回调 */
class WalletInfoRefreshCallback extends EngineCallback {

	final WalletMainActivityNew activity;
	
	WalletInfoRefreshCallback(WalletMainActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap value) {
		if (value != null) {
			// Each answer replaces any earlier BankCardInfo on the activity.
			activity.walletInfo = new BankCardInfo();
			activity.walletInfo.fromMap(value);
			 DecimalFormat df = new DecimalFormat("0.0#");  
			// Amounts arrive in cents in bindTime; dividing by 100 and formatting with "0.0#"
			// shows one or two decimals, e.g. 12345 becomes "123.45" and 1200 becomes "12.0".
			activity.changeMoneyTv.setText(df.format(activity.walletInfo.bindTime / 100f) + "");
			//设置钱包是否设置密码
			SettingSPUtil.putBoolean("wallet_pwd_set", activity.walletInfo.cardId != 0);
			//设置钱包是否实名认证
			SettingSPUtil.putBoolean("wallet_ceri_set", (activity.walletInfo.detailStatus == 1));
			// Keeps the first three and last four characters of cardNumber, e.g. "13812345678"
			// becomes "138****5678"; a value shorter than four characters throws here.
			SettingSPUtil.putString("wallet_phonenumber", activity.walletInfo.cardNumber.substring(0, 3) + "****" + 
					activity.walletInfo.cardNumber.substring(activity.walletInfo.cardNumber.length() - 4, activity.walletInfo.cardNumber.length()));
		} else {
			activity.toast("未获取到钱包信息");
		}
	}
	
}
