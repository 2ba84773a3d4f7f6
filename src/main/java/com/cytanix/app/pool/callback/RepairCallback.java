/*
 * Reports a repair request by toast. Code 0 and code 1702 forward the response to the dispatcher
 * with codes 1114119 and 60.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RepairCallback extends EngineCallback {
	
	final PoolController pool;
	final ResultCallback dispatcher;
	
	RepairCallback(PoolController pool, ResultCallback dispatcher) {
		this.pool = pool;
		this.dispatcher = dispatcher;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (errorCode == 0) {
			ToastUtil.toast("修理成功");
			if (dispatcher != null) {
				dispatcher.onResult(1114119, 60, errorCode, responses);
			}
		} else if (errorCode == 1702) {
			ToastUtil.toast("该鱼竿不用修复");
			if (dispatcher != null) {
				dispatcher.onResult(1114119, 60, errorCode, responses);
			}
		} else if (errorCode == 571) {
			ToastUtil.toast("鱼胶数量不够");
		} else {
			ToastUtil.toast("修理失败", errorCode);
		}
	}
	
}
