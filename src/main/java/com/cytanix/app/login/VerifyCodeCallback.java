/*
 * Handles the reply to the verification-code check. On success, it opens RegisterSetPwdActivity
 * with the area code, mode, phone number and checked code. On failure, it shows a toast.
 */
package com.cytanix.app.login;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 验证验证码回调
 *
 */
class VerifyCodeCallback extends EngineCallback{
	
	final String checkCode;
	
	final RegisterActivity activity;
	VerifyCodeCallback(RegisterActivity activity, String checkCode) {
		this.activity = activity;
		this.checkCode = checkCode;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		if(resultCode == 0){
			activity.resetSendState();
			
			Intent intent = new Intent(activity, RegisterSetPwdActivity.class);
			// Spaces are stripped, so "12 34 5" becomes "12345", and the result is also stored in
			// activity.phone.
			activity.phone = activity.phoneEt.getText().toString().trim().replaceAll(" ", "");
			intent.putExtra("areaCode", activity.areaCode);
			intent.putExtra("type", activity.mode);
			// With withStar set, a "*" is appended, so "12345" is sent as "12345*".
			intent.putExtra("phoneNum", activity.withStar ? (activity.phone + "*") : activity.phone);
			intent.putExtra("checkCode", checkCode);
			activity.startActivity(intent);
		}else{
			// The send state is reset on every failure. Codes 532, 548 and any unlisted code read
			// as a wrong code; only code 80 reports a missing account.
			activity.resetSendState();
			/**输入错误*/
			if(resultCode == 532){
				activity.toast("验证码错误！", resultCode);
			}
			/**账号不存在*/
			else if(resultCode == 80){
				activity.toast("账号不存在！", resultCode);
			}
			else if(resultCode == 548){
				activity.toast("验证码错误！", resultCode);
			}else{
				activity.toast("验证码错误！", resultCode);
			}
		}
	}

}
