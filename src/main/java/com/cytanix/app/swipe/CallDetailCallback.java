/*
 * Marks the call detail activity as loaded when the engine reply has error code 0 or 65637,
 * carries data, and its field 679 reads 0. Any other reply leaves loaded unchanged.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 获取碰聊详情
 */
class CallDetailCallback extends EngineCallback {

	final SwipeCallDetailActivity activity;
	
	CallDetailCallback(SwipeCallDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if ((errorCode == 0 || errorCode == 65637) && data != null) {
			long deletedStatus = data.getLong(679);
			if (deletedStatus == 0L) {
				this.activity.loaded = true;
			}
		}
	}

}
