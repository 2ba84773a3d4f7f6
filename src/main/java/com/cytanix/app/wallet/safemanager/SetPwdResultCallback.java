/*
 * Closes WalletSetPwdActivity after a password submit. Result 1 is set only when key 5120 is 0,
 * and handlerCode is never read.
 */
package com.cytanix.app.wallet.safemanager;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 设置密码结果
 *
 */
class SetPwdResultCallback extends EngineCallback {

	final WalletSetPwdActivity activity;
	
	SetPwdResultCallback(WalletSetPwdActivity activity) {
		this.activity = activity;
	}
	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		// A null result skips both setResult and the toast, but the activity still finishes.
		if (result != null) {
			if (result.getLong(5120) == 0) {
				activity.setResult(1);
			}
			activity.toast(result.getString(5121));
		}
		activity.finish();
		
	}
}
