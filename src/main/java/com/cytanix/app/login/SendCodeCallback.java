/*
 * Handles the reply to a send-verification-code request on the forgot-password screen. Success
 * hides the loading view, toasts and registers the SMS observer that reads the code. Every failure
 * first resets the send state so the button can be used again, then toasts with the error code.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SendCodeCallback extends EngineCallback {
	
	final LoginForgetPwdActivity activity;
	
	SendCodeCallback(LoginForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap cytanixMap) {
		if (errorCode == 0) {
			// The send state is not reset on success, so the countdown keeps running.
			activity.hideLoading();
			activity.toast("验证码已发送");
			activity.registerSmsObserver();
		} else if (errorCode == 0x020a) {
			activity.resetSendState();
			activity.toast("账号不存在！", errorCode);
		} else if(errorCode == 0x0200) {
			activity.resetSendState();
			activity.toast("账号不能为空！", errorCode);
		} else if(errorCode == 0x040a) {
			activity.resetSendState();
			activity.toast("账号未注册！", errorCode);
		} else {
			activity.resetSendState();
			activity.toast("获取验证码失败！", errorCode);
		}
	}

}
