/*
 * Passes the map under key 3072 to the dispatcher with codes 1114113 and 25. A failed or empty
 * response shows a toast with the error code instead.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.VipRequest;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CaughtStatsCallback extends EngineCallback {
	
	final PoolController pool;
	final ResultCallback dispatcher;
	
	CaughtStatsCallback(PoolController pool, ResultCallback dispatcher) {
		this.pool = pool;
		this.dispatcher = dispatcher;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (errorCode == 0 && responses != null) {
			// Registers VipRequest as the struct type of key 3072 before getCytanixMap reads it.
			responses.addStructMap(3072, VipRequest.class);
			CytanixMap map = responses.getCytanixMap(3072);
			if (dispatcher != null) {
				dispatcher.onResult(1114113, 25, errorCode, map);
			}
		} else {
			// The dispatcher is not called on this path.
			ToastUtil.toast("被钓统计获取失败", errorCode);
		}
	}
	
}
