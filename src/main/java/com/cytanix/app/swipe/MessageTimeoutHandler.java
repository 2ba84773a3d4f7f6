/*
 * Acts only on message what 15, ending the pull refresh of the activity's refreshLayout; any other
 * message is dropped.
 */
package com.cytanix.app.swipe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of the swipe message screen. Message 15 is the timeout of a page request: when no page
 * arrived in time, the pull-up stops loading.
 */
class MessageTimeoutHandler extends Handler {
	final SwipeMessageActivity activity;

	MessageTimeoutHandler(SwipeMessageActivity activity, Looper looper) {
		// handleMessage runs on the thread of the looper passed in, and refreshLayout is a view.
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 15) {
			activity.refreshLayout.onRefreshComplete();
		}
	}
}
