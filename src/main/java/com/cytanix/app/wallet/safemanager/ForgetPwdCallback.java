/*
 * Handles the reply to a verification-code request. It stores the returned code in verifyCode,
 * toasts the server message and greys out the button with its listener removed. It then starts the
 * countdown that CountdownRunnable uses to re-enable the button.
 */
package com.cytanix.app.wallet.safemanager;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 获取验证码回掉
 *
 */
class ForgetPwdCallback extends EngineCallback {

	final WalletForgetPwdActivity activity;
	
	ForgetPwdCallback(WalletForgetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		// handlerCode is not checked, so every reply takes this path and reads its values from
		// result.
		activity.verifyCode = result.getString(5140);
		activity.toast(result.getString(5121));
		activity.getCodeView.setBackgroundResource(R.drawable.btn_chat_gray);
		activity.getCodeView.setOnClickListener(null);
		activity.startCountdown();
	}
}
