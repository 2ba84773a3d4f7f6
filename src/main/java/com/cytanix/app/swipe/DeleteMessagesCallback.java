/*
 * Handles the reply to the clear-messages request from SwipeMessageActivity. On error code 0 it
 * empties the shared adapter and redraws the list before toasting success. Otherwise it only
 * toasts failure and the rows stay.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteMessagesCallback extends EngineCallback {

	final SwipeMessageActivity activity;

	DeleteMessagesCallback(SwipeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode == 0) {
			this.activity.adapter.clear();
			this.activity.adapter.notifyDataSetChanged();
			this.activity.toast("删除成功");
		} else {
			this.activity.toast("删除失败");
		}
	}

}
