/*
 * Handles the SMS-code reply: it keeps the returned token, which submit later sends under the same
 * key next to the typed code, shows the server message, then greys out and detaches the button
 * while the countdown runs.
 */
package com.cytanix.app.wallet.bank;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class SmsCodeCallback extends EngineCallback {
	final WalletAddBankActivity activity;
	SmsCodeCallback(WalletAddBankActivity activity) {
		this.activity = activity;
	}
	@Override
	public void callbackProcess(int eCode, CytanixMap data) {
		activity.verifyToken = data.getString(5140);
		activity.toast(data.getString(5121));
		activity.getCodeTv.setBackgroundResource(R.drawable.btn_chat_gray);
		activity.getCodeTv.setOnClickListener(null);
		activity.startCountdown();
	}
}
