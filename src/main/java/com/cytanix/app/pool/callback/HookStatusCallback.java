/*
 * Engine callback for a hook status request. On success it registers GoodsRequest for field 688
 * and forwards the map to the ResultCallback. The return code passed on is always 0.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.GoodsRequest;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class HookStatusCallback extends EngineCallback {
	final PoolController controller;
	final ResultCallback<CytanixMap> callback;

	HookStatusCallback(PoolController controller, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap cytanixMap) {
		// Has the same handling as HookFishListCallback but reports sub code 34.
		if (rtnCode == 0 && cytanixMap != null) {
			cytanixMap.addStructMap(688, GoodsRequest.class);
			if (callback != null) {
				callback.onResult(1114113, 34, rtnCode, cytanixMap);
			}
		} else {
			// The failure toast reuses the list-failure text and adds the return code.
			ToastUtil.toast("取列表失败", rtnCode);
		}
	}
}
