/*
 * Reacts to an agree-request reply with one success path and one generic failure. Result 0 toasts
 * and finishes the detail activity, while any non-zero code only toasts and leaves the screen
 * open.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AgreeRequestCallback extends EngineCallback {
	
	final FriendDetailActivity activity;
	
	AgreeRequestCallback(FriendDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		if (result == 0) {
			activity.toast("已同意请求");
			activity.finish();
		} else {
			activity.toast("同意好友失败");
		}
	}

}
