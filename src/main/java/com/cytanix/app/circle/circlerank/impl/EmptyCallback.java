/*
 * Completion callback that ignores both the code and the result; submitEntry uses it because it
 * needs no reply.
 */
package com.cytanix.app.circle.circlerank.impl;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EmptyCallback extends EngineCallback {

	final BaseRankHandler handler;

	EmptyCallback(BaseRankHandler handler) {
		this.handler = handler;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
	}
}
