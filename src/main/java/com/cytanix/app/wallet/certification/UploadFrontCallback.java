/*
 * Runs once photo slot 0 has uploaded and starts the upload of slot 1. It passes itself inside an
 * UploadBackCallback so the later links can reach the activity.
 */
package com.cytanix.app.wallet.certification;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class UploadFrontCallback extends EngineCallback {

	final WalletCertificationActivity activity;

	UploadFrontCallback(WalletCertificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int error_code, CytanixMap cytanixMap) {

		activity.uploadPhoto(1, new UploadBackCallback(this));
	}
}
