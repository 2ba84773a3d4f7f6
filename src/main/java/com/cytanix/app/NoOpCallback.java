/*
 * Logic callback that discards every reply; the app it holds is never read in this class.
 */
package com.cytanix.app;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class NoOpCallback extends LogicCallback {

	final CytanixApp app;

	NoOpCallback(CytanixApp app) {
		this.app = app;
	}

	@Override
	public void callbackProcess(int status, CytanixMap result) {
		// 空回调，不处理任何业务
	}
}
