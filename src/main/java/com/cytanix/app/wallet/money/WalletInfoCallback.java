/*
 * Fills the wallet home screen from the wallet query: it builds walletInfo, which the screen's tap
 * handlers require, shows the balance, and saves the password and real-name flags and a masked
 * number. A null result only toasts, and code is never read.
 */
package com.cytanix.app.wallet.money;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.BankCardInfo;

import java.text.DecimalFormat;

class WalletInfoCallback extends EngineCallback {
	
	final WalletMainActivityNew activity;
	
	WalletInfoCallback(WalletMainActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		
		if (result == null) {
			
			activity.toast("未获取到钱包信息");
		} else {
			
			activity.walletInfo = new BankCardInfo();
			activity.walletInfo.fromMap(result);
			DecimalFormat df = new DecimalFormat("0.0#");
			// bindTime is in hundredths, so under the pattern 0.0# a value of 12345 shows as
			// 123.45 and 100 shows as 1.0.
			activity.changeMoneyTv.setText(""+df.format((float)activity.walletInfo.bindTime / 100));//总额展示
			
			SettingSPUtil.putBoolean("wallet_pwd_set", activity.walletInfo.cardId != 0);//设置安全设置项，是否设置密码
			
			SettingSPUtil.putBoolean("wallet_ceri_set", activity.walletInfo.detailStatus == 1);//设置安全设置项，是否实名认证通过
			
			// Keeps the first three and last four characters, so ABCDEFGHIJK is saved as
			// ABC****HIJK; cardNumber needs at least four characters.
			SettingSPUtil.putString("wallet_phonenumber", activity.walletInfo.cardNumber.substring(0, 3) + "****" + activity.walletInfo.cardNumber.substring(activity.walletInfo.cardNumber.length() - 4, activity.walletInfo.cardNumber.length()));
		}
	}
}
