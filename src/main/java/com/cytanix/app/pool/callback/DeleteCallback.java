/*
 * Reports a delete request with a toast and, on success, forwards the response to the dispatcher
 * with codes 1114119 and 61.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteCallback extends EngineCallback {
	
	final PoolController pool;
	final ResultCallback dispatcher;
	
	DeleteCallback(PoolController pool, ResultCallback dispatcher) {
		this.pool = pool;
		this.dispatcher = dispatcher;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (errorCode == 0) {
			ToastUtil.toast("删除成功");
			if (dispatcher != null) {
				dispatcher.onResult(1114119, 61, errorCode, responses);
			}
		} else {
			// Failures only show a toast with the error code; the dispatcher gets nothing.
			ToastUtil.toast("删除失败", errorCode);
		}
	}
	
}
