/*
 * Forwards a detail-load response to the dispatcher with codes 1114118 and 0, passing the error
 * code along even when a response is present.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.ItemListRequest;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DetailLoadCallback extends EngineCallback {
	
	final PoolController pool;
	final ResultCallback dispatcher;
	
	DetailLoadCallback(PoolController pool, ResultCallback dispatcher) {
		this.pool = pool;
		this.dispatcher = dispatcher;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (responses != null) {
			if (dispatcher != null) {
				// Registers ItemListRequest as the struct type of key 688; without a dispatcher
				// the response is left untouched.
				responses.addStructMap(688, ItemListRequest.class);
				dispatcher.onResult(1114118, 0, errorCode, responses);
			}
		} else {
			// A null response with code 0 or 65637 gives a null result with no toast; other codes
			// toast the error first.
			if (errorCode == 0 || errorCode == 65637) {
				if (dispatcher != null) dispatcher.onResult(1114118, 0, errorCode, null);
			} else {
				ToastUtil.toast("加载失败", errorCode);
				if (dispatcher != null) dispatcher.onResult(1114118, 0, errorCode, null);
			}
		}
	}
	
}
