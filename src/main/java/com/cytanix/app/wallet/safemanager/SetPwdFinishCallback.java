/*
 * Shows the server message from key 5121 when a result is present, then finishes
 * WalletSetPwdActivity; handlerCode is ignored and no result code is set.
 */
package com.cytanix.app.wallet.safemanager;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetPwdFinishCallback extends EngineCallback {

	final WalletSetPwdActivity activity;
	
	SetPwdFinishCallback(WalletSetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int handlerCode, CytanixMap result) {
		if (result != null) {
			activity.toast(result.getString(5121));
		}
		activity.finish();
	}
}
