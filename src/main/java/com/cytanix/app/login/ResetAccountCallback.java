/*
 * Whatever result code arrives, resets the application's account state and then submits the phone
 * login, so the reset comes before the new login attempt.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 取消绑定老账号回调
 *
 */
class ResetAccountCallback extends EngineCallback{

	final RegisterSetPwdActivity activity;
	ResetAccountCallback(RegisterSetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		activity.mApplication.resetAccount();
		activity.submitPhoneLogin();
	}

}
