/*
 * Loads the wallet owner's details when the add-card screen opens and fills in the holder name
 * that submit requires.
 */
package com.cytanix.app.wallet.bank;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.BankCardInfo;
import com.cytanix.heshan.jingwu.app.R;

class WalletInfoCallback extends EngineCallback {
	final WalletAddBankActivity activity;
	WalletInfoCallback(WalletAddBankActivity activity) {
		this.activity = activity;
	}
	@Override
	public void callbackProcess(int eCode, CytanixMap data) {
		if (data == null) {
			activity.toast("未获取到钱包信息");
		} else {
			activity.walletInfo = new BankCardInfo();
			activity.walletInfo.fromMap(data);
			TextView nameTv = (TextView) activity.findViewById(R.id.name_tv);
			// The holder name shown and stored is the info's detailBranch field; until this reply
			// arrives with data, submit refuses with a holder-info error.
			nameTv.setText(activity.walletInfo.detailBranch);
			activity.holderName = activity.walletInfo.detailBranch;
		}
	}
}
