/*
 * Handles the engine's reply to a verification-code check on the forgot-password screen. On
 * success it resets the send-code state and opens LoginResetPwdActivity, passing on the phone
 * number and code it was built with; any other reply becomes a toast.
 */
package com.cytanix.app.login;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CheckCodeCallback extends EngineCallback {
	
	final LoginForgetPwdActivity activity;
	final String phoneNum;
	final String checkCode;

	CheckCodeCallback(LoginForgetPwdActivity activity, String phoneNum,
			String checkCode) {
		this.activity = activity;
		this.phoneNum = phoneNum;
		this.checkCode = checkCode;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap cytanixMap) {
		if (errorCode == 0) {
			activity.resetSendState();
			
			// The reset screen receives both values as extras, so the phone number and code must
			// be the ones that were just checked.
			Intent intent = new Intent(activity, LoginResetPwdActivity.class);
			intent.putExtra("phoneNum", phoneNum);
			intent.putExtra("checkCode", checkCode);
			activity.startActivity(intent);
		} else if (errorCode == 0x0200) {
			activity.toast("请输入电话号码");
		} else if (errorCode == 0x0201) {
			activity.toast("请输入验证码");
		} else if (errorCode == 388) {
			// Every nonzero code not matched above falls through to the generic wrong-code toast.
			activity.toast("请先获取验证码");
		} else if (errorCode == 0x0405) {
			activity.toast("验证码错误");
		} else {
			activity.toast("验证码错误");
		}
	}

}
