/*
 * Engine callback for a hook fish-list request. On success it registers GoodsRequest as the struct
 * type for field 688 of the reply and forwards the map to the ResultCallback. On failure it toasts
 * with the return code.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.GoodsRequest;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class HookFishListCallback extends EngineCallback {

	final PoolController controller;
	final ResultCallback<CytanixMap> callback;

	HookFishListCallback(PoolController controller, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap cytanixMap) {
		// Parses 688 as GoodsRequest structs and reports the result under request code 1114113,
		// sub code 28.
		if (rtnCode == 0 && cytanixMap != null) {
			cytanixMap.addStructMap(688, GoodsRequest.class);
			// With a null callback, the parsed list is dropped without any message.
			if (callback != null) {
				callback.onResult(1114113, 28, rtnCode, cytanixMap);
			}
		} else {
			// Shown both when the return code is non-zero and when the result map is null.
			ToastUtil.toast("取列表失败", rtnCode);
		}
	}
}
