/*
 * Handles the reply to a payment-password change on WalletSetPwdActivity. It toasts the outcome
 * and always finishes the activity without setting a result code.
 */
package com.cytanix.app.wallet.safemanager;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 修改密码结果回掉
 * 
 */
class ModifyPwdCallback extends EngineCallback {
	final WalletSetPwdActivity activity;

	ModifyPwdCallback(WalletSetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		if (handlerCode == 0) {
			// On code 0 with a null result no toast is shown, but the activity still finishes.
			if (result != null) {
				ToastUtil.toast(result.getString(5121));
			}
		} else if (handlerCode == 3072){
			ToastUtil.toast("支付系统暂时无法访问");
		} else {
			ToastUtil.toast("修改密码失败");
		}
		activity.finish();
	}
}
