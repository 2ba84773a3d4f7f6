/*
 * Handles the reply to a code request. On success it hides loading, confirms the send and starts
 * watching SMS. On failure it shows a toast and calls resetCountdown, which re-enables requesting.
 */
package com.cytanix.app.login.verify;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GetCodeCallback extends EngineCallback {

	final AccountProtectActivity activity;
	
	GetCodeCallback(AccountProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		// On success the countdown keeps running, so a new request waits until it ends.
		if (code == 0) {
			activity.hideLoading();
			activity.toast("验证码已发送", code);
			activity.registerSmsObserver();
		} else {
			activity.toast("获取失败", code);
			activity.resetCountdown();
		}
	}

}
