/*
 * Turns the engine's reply to PoolController.createActivity into user feedback. On success it
 * shows a toast and notifies the optional caller with zeros and no map; each known failure code
 * gets its own toast.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 创建活动回执*/
class CreateActivityCallback extends EngineCallback {
	
	final PoolController controller;
	final ResultCallback<CytanixMap> callback;

	CreateActivityCallback(PoolController controller, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.callback = callback;
	}
	
	@Override
	public void callbackProcess(int rtnCode, CytanixMap cytanixMap) {
		if(rtnCode == 0) {
			ToastUtil.toast("创建活动成功");
			if(callback != null) {
				callback.onResult(0, 0, 0, null);
			}
		} else if(rtnCode == 555) {
			ToastUtil.toast("活动已经结束");
		} else if(rtnCode == 537) {
			ToastUtil.toast("加鱼数据错误");
		} else if(rtnCode == 542) {
			ToastUtil.toast("鱼数不够");
		} else if(rtnCode == 532) {
			ToastUtil.toast("创建时间错误");
		} else {
			// Any other nonzero code, such as 500, lands here, and the toast includes that code.
			ToastUtil.toast("创建活动失败", rtnCode);
		}
	}
}
