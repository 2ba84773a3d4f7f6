/*
 * Hands the activity list response to the dispatcher as a result tagged 26. The first argument is
 * the value under key 794, and the last is the list under key 787, or null when that list is
 * absent.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.GroupRequest;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ActivityListCallback extends EngineCallback {
	
	final PoolController pool;
	final ResultCallback dispatcher;
	
	ActivityListCallback(PoolController pool, ResultCallback dispatcher) {
		this.pool = pool;
		this.dispatcher = dispatcher;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (errorCode == 0 && responses != null) {
			// Registers GroupRequest as the struct type of key 787 before the list is read from
			// it.
			responses.addStructMap(787, GroupRequest.class);
			if (responses.getList_CytanixMap(787) == null) {
				if (dispatcher != null) dispatcher.onResult((int) responses.getLong(794), 26, errorCode, null);
				return;
			}
			if (dispatcher != null) dispatcher.onResult((int) responses.getLong(794), 26, errorCode, responses.getList_CytanixMap(787));
		} else {
			// On failure the first argument is 0 and a toast reports the error code.
			if (dispatcher != null) dispatcher.onResult(0, 26, errorCode, null);
			ToastUtil.toast("取活动列表失败", errorCode);
		}
	}
	
}
