/*
 * Receives the reply to PoolController.fetchHookSummary. On success it registers ItemListRequest
 * as the struct type for key 688 and forwards the map to the optional caller; on failure it shows
 * a toast.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.ItemListRequest;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class HookListCallback extends EngineCallback {
	final PoolController controller;
	final ResultCallback<CytanixMap> callback;

	HookListCallback(PoolController controller, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap cytanixMap) {
		if (rtnCode == 0 && cytanixMap != null) {
			cytanixMap.addStructMap(688, ItemListRequest.class);
			if (callback != null) {
				callback.onResult(1114113, 29, rtnCode, cytanixMap);
			}
		} else {
			// A reply with code 0 but a null map also lands here, so this toast can show code 0.
			ToastUtil.toast("取上钩列表失败", rtnCode);
		}
	}
}
