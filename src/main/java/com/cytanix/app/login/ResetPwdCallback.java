/*
 * Handles the reply to a password reset. On success it toasts, tells the forgot-password flow to
 * close and finishes. Every failure toast carries the error code, and the known codes name the
 * missing or wrong field.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ResetPwdCallback extends EngineCallback {

	final LoginResetPwdActivity activity;
	
	ResetPwdCallback(LoginResetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap cytanixMap) {
		if (errorCode == 0) {
			// 结果处理
			activity.toast("修改密码成功");
			// The notify runs before finish, so the flow that opened this screen can close as
			// well.
			activity.notifyForgetPwdClosed();
			activity.finish();
		} else if (errorCode == 0x0200) {// 用户名为空
			activity.toast("账号为空", errorCode);
		} else if (errorCode == 0x0201) {// 短信验证码为空
			activity.toast("短信验证码为空", errorCode);
		} else if (errorCode == 0x0202) {// 密码错为空
			activity.toast("密码为空", errorCode);
		} else if (errorCode == 0x0206) {// 长度错误
			activity.toast("密码长度不对", errorCode);

		} else if (errorCode == 0x040a) {// 账号未注册
			activity.toast("账号未注册！", errorCode);
		} else if (errorCode == 0x0184) {// 无短信验证码
			activity.toast("无短信验证码", errorCode);
		} else if (errorCode == 0x0405) {// 短信校验码错误
			activity.toast("短信校验码错误", errorCode);
		} else if (errorCode == 0x0182) {// 修改密码失败
			activity.toast("修改密码失败", errorCode);
		} else {// 修改密码失败
			// Codes not listed above use the same message as the explicit failure code.
			activity.toast("修改密码失败", errorCode);
		}
	}

}
