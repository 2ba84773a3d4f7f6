/*
 * Handles the reply to a request for an SMS verification code on the register screen. Result 0
 * confirms the send and registers the SMS observer. Any other result resets the send state and
 * toasts a message picked by the code.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 获取验证码回调
 *
 */
class RegisterSendCodeCallback extends EngineCallback{
	
	final RegisterActivity activity;
	RegisterSendCodeCallback(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		if(resultCode == 0){
			// Success only hides loading while failures dismiss it, and the countdown starts after
			// the sent toast.
			activity.hideLoading();
			activity.toast("验证码已发送", resultCode);
			activity.registerSmsObserver();
		}else{
			// The send state is reset for every failure code before the message is picked, so the
			// reset does not depend on which toast is shown.
			activity.resetSendState();
			/**请升级版本*/
			if(resultCode == 30){
				activity.toast("请更新版本后重试！", resultCode);
			}
			/**非法客户端*/
			else if(resultCode == 556){
				activity.toast("非法客户端！", resultCode);
			}
			/**手机号码不能为空*/
			else if(resultCode == 512){
				activity.toast("手机号码不能为空！", resultCode);
			}
			/**该手机号码已注册*/
			else if(resultCode == 1025){
				// Codes 1025 and 1024 both mean the number is already registered.
				activity.toast("该手机号码已注册！", resultCode);
			}
			/**该手机号码已注册*/
			else if(resultCode == 1024){
				activity.toast("该手机号码已注册！", resultCode);
			}
			else{
				// Any unlisted code shows the generic fetch failure.
				activity.toast("获取失败！", resultCode);
			}
		}
	}

}
