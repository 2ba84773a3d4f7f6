/*
 * Handles the reply to PoolController.finishPool. Code 0 goes to the optional caller together with
 * the map; any other code only shows a toast that includes the code, and the caller is not told.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ReelCallback extends EngineCallback {
	final PoolController controller;
	final ResultCallback<CytanixMap> callback;

	ReelCallback(PoolController controller, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap cytanixMap) {
		if (rtnCode == 0) {
			if (callback != null) {
				callback.onResult(1114114, 2, rtnCode, cytanixMap);
			}
		} else {
			ToastUtil.toast("下竿失败", rtnCode);
		}
	}
}
