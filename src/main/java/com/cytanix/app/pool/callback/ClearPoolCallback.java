/*
 * Handles the engine's reply to the clear request sent by PoolController.fetchPoolCondition,
 * showing a toast for the outcome and passing a successful reply on to the caller.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ClearPoolCallback extends EngineCallback {
	final PoolController controller;
	final ResultCallback<CytanixMap> callback;

	ClearPoolCallback(PoolController controller, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap cytanixMap) {
		if (rtnCode == 0) {
			ToastUtil.toast("清除成功");
			callback.onResult(0, 0, 0, cytanixMap);
		} else {
			// On failure only the toast, which includes the code, is shown; the caller's callback
			// is never told.
			ToastUtil.toast("清除失败", rtnCode);
		}
	}
}
