/*
 * Forwards a pool load response to the dispatcher with codes 1114113 and 27, after registering
 * MailRequest as the struct type of key 688. The error code goes along even when a response is
 * present.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.MailRequest;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PoolLoadCallback extends EngineCallback {
	
	final PoolController pool;
	final ResultCallback dispatcher;
	
	PoolLoadCallback(PoolController pool, ResultCallback dispatcher) {
		this.pool = pool;
		this.dispatcher = dispatcher;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (responses != null) {
			if (dispatcher != null) {
				responses.addStructMap(688, MailRequest.class);
				dispatcher.onResult(1114113, 27, errorCode, responses);
			}
		} else {
			// A null response with code 0 or 65637 gives a null result without a toast; other
			// codes toast first.
			if (errorCode == 0 || errorCode == 65637) {
				if (dispatcher != null) dispatcher.onResult(1114113, 27, errorCode, null);
			} else {
				ToastUtil.toast("加载失败", errorCode);
				if (dispatcher != null) dispatcher.onResult(1114113, 27, errorCode, null);
			}
		}
	}
	
}
