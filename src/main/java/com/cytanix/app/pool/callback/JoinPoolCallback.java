/*
 * Handles the reply to PoolController.enterPool. On success it may clear the saved pool type and
 * then forwards the map; on failure it only shows a toast, and code 571 gets its own
 * insufficient-items message.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class JoinPoolCallback extends EngineCallback {
	final PoolController controller;
	final int poolType;
	final long savedActionId;
	final long actionId;
	final ResultCallback<CytanixMap> callback;

	JoinPoolCallback(PoolController controller, int poolType, long savedActionId, long actionId, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.poolType = poolType;
		this.savedActionId = savedActionId;
		this.actionId = actionId;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap cytanixMap) {
		if (rtnCode == 0) {
			// Resetting poolType stops later enterPool and prepareFishing calls from attaching key
			// 290. With saved and current activity both 100 it resets; with a current activity of
			// 101 it stays as it is.
			if (poolType != 0 && savedActionId == actionId) {
				SettingSPUtil.putInt("poolType", 0);
			}
			if (callback != null) {
				callback.onResult(1114114, 1, rtnCode, cytanixMap);
			}
		} else if (rtnCode == 571) {
			ToastUtil.toast("道具不足");
		} else {
			ToastUtil.toast("占座失败", rtnCode);
		}
	}
}
