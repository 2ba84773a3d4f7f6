/*
 * Handles only a failed page load for SwipeMessageActivity: it toasts, cancels the pending handler
 * message 15, ends the refresh animation and turns pull-up loading off. Successful pages reach the
 * activity through its broadcast path instead.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadMessagesCallback extends EngineCallback {
	
	final SwipeMessageActivity activity;
	LoadMessagesCallback(final SwipeMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode != 0) {
			this.activity.toast("获取失败");
			this.activity.handler.removeMessages(15);
			this.activity.refreshLayout.onRefreshComplete();
			this.activity.refreshLayout.setPullLoadEnabled(false);
		}
	}
	
}
