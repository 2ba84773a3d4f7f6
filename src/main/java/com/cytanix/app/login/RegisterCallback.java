/*
 * Maps the registration reply to user feedback. A zero result with a nonzero long under key 48
 * continues through dispatchRegister; every other outcome shows a toast chosen by code. Codes 30,
 * 513, 514, 563, 515 and 1025 each get their own message.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 注册回调
 *
 */
class RegisterCallback extends EngineCallback{
	
	final RegisterSetPwdActivity activity;
	RegisterCallback(RegisterSetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		if(resultCode == 0){
			// A zero result with null args, or with 0 under key 48, is still reported as a failed
			// registration.
			if(args != null && args.getLong(48) != 0){
				activity.dispatchRegister();
			}else{
				activity.toast("注册失败，请稍后重试！", resultCode);
			}
		}else{
			/**请升级版本*/
			if(resultCode == 30){
				activity.toast("请更新版本后重试！", resultCode);
			}
			/**请输入手机号码*/
			else if(resultCode == 513){
				activity.toast("请输入手机号码！", resultCode);
			}
			/**请输入昵称*/
			else if(resultCode == 514){
				activity.toast("请输入昵称！", resultCode);
			}
			/**昵称包含敏感词，请修改*/
			else if(resultCode == 563){
				activity.toast("昵称中包含敏感词，请修改！", resultCode);
			}
			/**请输入密码*/
			else if(resultCode == 515){
				activity.toast("请输入密码！", resultCode);
			}
			/**注册失败*/
			else if(resultCode == 516){
				activity.toast("注册失败，请稍后重试！", resultCode);
			}
			/**注册失败*/
			else if(resultCode == 1028){
				activity.toast("注册失败，请稍后重试！", resultCode);
			}
			/**注册失败*/
			else if(resultCode == 1029){
				activity.toast("注册失败，请稍后重试！", resultCode);
			}
			/**注册失败*/
			else if(resultCode == 26){
				activity.toast("注册失败，请稍后重试！", resultCode);
			}
			/**账号已被注册*/
			else if(resultCode == 1025){
				activity.toast("该账号已被注册!", resultCode);
			}
			
			/**注册失败*/
			else{
				// Codes 516, 1028, 1029 and 26 above get this same generic retry message as any
				// unlisted code.
				activity.toast("注册失败，请稍后重试！", resultCode);
			}
		}
	}

}
