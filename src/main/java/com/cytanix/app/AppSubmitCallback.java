/*
 * Forwards each logic reply unchanged to CytanixApp.reportStepCount, along with the key id and
 * flag fixed at construction, so the app handles the result.
 */
package com.cytanix.app;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AppSubmitCallback extends LogicCallback {

	final CytanixApp    app;
	final long			keyId;
	final boolean		flag;

	AppSubmitCallback(CytanixApp app, long keyId, boolean flag) {
		this.app = app;
		this.keyId = keyId;
		this.flag = flag;
	}

	@Override
	public void callbackProcess(int status, CytanixMap result) {
		app.reportStepCount(status, result, keyId, flag);
	}
}
