/*
 * Runs once photo slot 1 has uploaded and starts the upload of slot 2, which then hands on to
 * SubmitAfterUploadCallback. It reaches the activity through front.
 */
package com.cytanix.app.wallet.certification;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class UploadBackCallback extends EngineCallback {

	final UploadFrontCallback front;

	UploadBackCallback(UploadFrontCallback front) {
		this.front = front;
	}

	@Override
	public void callbackProcess(int error_code, CytanixMap cytanixMap) {
		front.activity.uploadPhoto(2, new SubmitAfterUploadCallback(this));
	}
}
