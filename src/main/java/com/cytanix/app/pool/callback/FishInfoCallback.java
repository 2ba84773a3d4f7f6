/*
 * Receives the reply to PoolController.queryPoolDetail. Only when the return code is 0 and a map
 * is present does it register TeamRequest as the struct type for key 688 and hand the map to the
 * optional caller; any failure is dropped without a toast or a callback.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.TeamRequest;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishInfoCallback extends EngineCallback {
	final PoolController controller;
	final ResultCallback<CytanixMap> callback;

	FishInfoCallback(PoolController controller, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap cytanixMap) {
		if (rtnCode == 0 && cytanixMap != null) {
			cytanixMap.addStructMap(688, TeamRequest.class);
			if (callback != null) {
				callback.onResult(1114113, 27, rtnCode, cytanixMap);
			}
		}
	}
}
