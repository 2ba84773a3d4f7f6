/*
 * Handles the engine's reply to a login attempt, and every reply sets mIsLogin to false. Success
 * with data stores the account codes, plus any issuer code or issuer data, in the app, then starts
 * the main screen. Success without data and every failure reset loginState to 0. They then report
 * by toast or dialog, or, for code 84 with a nonzero verify code, pass the account and password to
 * AccountProtectActivity.
 */
package com.cytanix.app.login;

import android.content.Intent;
import android.text.Html;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.login.verify.AccountProtectActivity;

class LoginResultCallback extends EngineCallback {
	final LoginActivity activity;
	/**
	 * The account and password of this attempt are kept only to pass to the account-protection
	 * screen.
	 */
	final String verifyAccount;
	final String verifyPasswd;
	
	LoginResultCallback(LoginActivity activity, String verifyAccount, String verifyPasswd) {
		this.activity = activity;
		this.verifyAccount = verifyAccount;
		this.verifyPasswd = verifyPasswd;
	}
	
	@Override
	public void callbackProcess(int operCode, CytanixMap values) {
		if (operCode == 0) {
			// 登录成功
			activity.mIsLogin = false;
			if (values != null) {
				activity.mApplication.setAccountCode(values.getLong(48), values.getList_Long(52), 
						values.getLong(660), values.getLong(-31232));
				
				long issuer = values.getLong(815);
				// An issuer of 0 counts as absent and leaves the current issuer code as it is.
				if (issuer != 0) {
					CytanixApp.getInstance().getEntityIssuer().issuerCode = issuer;
				}
				byte[] eDBytes = values.getByteArray(651);
				if(eDBytes!=null){
					CytanixApp.getInstance().getEntityIssuer().setIssuerData(eDBytes);
				}
				activity.startMainActivity(values.getLong(696));
			} else {
				activity.toast("", operCode);
				activity.loginState(0);
			}
		} else {
			activity.mIsLogin = false;
			activity.loginState(0);
			if (operCode == 80) { //账号不存在
				activity.toast("账号不存在！", operCode);
			} else if (operCode == 522) {
				activity.toast( "账号不存在！", operCode);
			} else if (operCode == 90) {
				activity.toast( "副账号无法直接登录，请登录主账号后切换！", operCode);
			} else if (operCode == 512) {
				activity.toast("", operCode);
			} else if (operCode == 82) {
		        long errorCount = 1;
		        if(values!=null){
		        	errorCount = values.getLong(2);
		        }
		        // The remaining count is 6 minus the error count, so 2 errors leave 4. With no
		        // reply data the error count defaults to 1, which gives 5.
		        long rCount = 6-errorCount;
				MessageDialog dialog = new MessageDialog(activity,0);
				dialog.setMessage(""+errorCount+""+rCount+"");
			} else if (operCode == 84) {
				long verifyCode = 0;
				if (values != null) {
					verifyCode = values.getLong(48);
				}
				// A missing reply or a zero verify code falls back to a plain toast.
				if (verifyCode != 0) {
					Intent intent = new Intent(activity,AccountProtectActivity.class);
					intent.putExtra("verifyAccount", verifyAccount);
					intent.putExtra("verifyPasswd", verifyPasswd);
					intent.putExtra("verifyCode", verifyCode);
					activity.startActivity(intent);
					activity.finish();
				} else {
					activity.toast("", operCode);
				}
			} else if (operCode == 83) {
				MessageDialog dialog = new MessageDialog(activity,0);
				String phone = "400–1234–567"; 
				String content = "帐号已被锁，请24小时后再次登录，或拨打客服电话：<u><font color='#1fa4ff'>"+phone+"</font></u>"; 
				dialog.setMessage(Html.fromHtml(content));
			} else {
				activity.toast("", operCode);
			}
		}
	}
}
