/*
 * Completes the login that follows registration. A zero result with a nonzero long under key 48
 * stores the account data in the application and enters the app with the value under key 696. Any
 * other outcome shows a failure toast and returns to login.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 注册完成登录
 *
 */
class LoginCallback extends EngineCallback{
	
	final RegisterSetPwdActivity activity;
	LoginCallback(RegisterSetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		if(resultCode == 0){
			if(args != null && args.getLong(48) != 0){
				activity.mApplication.setAccountCode(args.getLong(48), args.getList_Long(52),args.getLong(660), args.getLong(-31232));
				activity.enterApp(args.getLong(696));
			}else{
				activity.toast("登录失败", resultCode);
				activity.goLogin();
			}
		}else{
			activity.toast("登录失败", resultCode);
			activity.goLogin();
		}
	}

}
