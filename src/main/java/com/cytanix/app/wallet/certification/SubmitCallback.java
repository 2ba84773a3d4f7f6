/*
 * Handles the reply to the certification request by setting result code 1 and closing the
 * activity. It does not read the error code or the reply.
 */
package com.cytanix.app.wallet.certification;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SubmitCallback extends EngineCallback {

	final WalletCertificationActivity activity;

	SubmitCallback(WalletCertificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap reply) {
		activity.setResult(1);
		activity.finish();
	}
}
