/*
 * Ends a set-activity request: the dispatcher gets a null result with zero codes whatever the
 * outcome. A toast then reports success, code 522, code 555, or the raw error code.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetActivityCallback extends EngineCallback {
	
	final PoolController pool;
	final ResultCallback dispatcher;
	
	SetActivityCallback(PoolController pool, ResultCallback dispatcher) {
		this.pool = pool;
		this.dispatcher = dispatcher;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (dispatcher != null) {
			// This runs before any error check, so the dispatcher is notified on failure too.
			dispatcher.onResult(0, 0, 0, null);
		}
		if (errorCode == 0) {
			ToastUtil.toast("设置成功");
		} else if (errorCode == 522) {
			ToastUtil.toast("活动不存在");
		} else if (errorCode == 555) {
			ToastUtil.toast("活动结束");
		} else {
			ToastUtil.toast("设置失败", errorCode);
		}
	}
	
}
