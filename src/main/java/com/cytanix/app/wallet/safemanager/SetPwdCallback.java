/*
 * Handles the reply to setting the payment password. It toasts the outcome, records the password
 * as set in shared settings when the reply confirms it, reports result 1 on code 0, and always
 * finishes WalletSetPwdActivity.
 */
package com.cytanix.app.wallet.safemanager;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 设置密码结果回掉
 * 
 */
class SetPwdCallback extends EngineCallback {
	final WalletSetPwdActivity activity;

	SetPwdCallback(WalletSetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		if (handlerCode == 0) {
			if (result != null) {
				ToastUtil.toast(result.getString(5121));
			}
			// The stored flag and the result code are separate: code 0 always sets result 1, but
			// wallet_pwd_set is stored only when key 5120 is 0. A null result skips both toasting
			// and storing.
			if (result != null && result.getLong(5120) == 0) {
				SettingSPUtil.putBoolean("wallet_pwd_set", true);
			}
			activity.setResult(1);
		} else if (handlerCode == 3074) {
			ToastUtil.toast("已设置过支付密码");
		} else if (handlerCode == 3072){
			ToastUtil.toast("支付系统暂时无法访问");
		} else {
			ToastUtil.toast("设置密码失败");
		}
		activity.finish();
	}
}
