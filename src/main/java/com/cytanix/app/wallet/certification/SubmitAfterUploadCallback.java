/*
 * Last link of the upload chain: once slot 2 has uploaded, it reaches the activity through back
 * and front and sends the certification request.
 */
package com.cytanix.app.wallet.certification;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SubmitAfterUploadCallback extends EngineCallback {

	final UploadBackCallback back;

	SubmitAfterUploadCallback(UploadBackCallback back) {
		this.back = back;
	}

	@Override
	public void callbackProcess(int error_code, CytanixMap cytanixMap) {
		back.front.activity.submit();
	}
}
