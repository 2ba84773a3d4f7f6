/*
 * Runs on the given looper and, for any message regardless of content, copies the broadcast
 * handler's data into the activity's list and redraws the adapter.
 */
package com.cytanix.app.letter.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class StoreMessageHandler extends Handler {
	final StoreMessageActivity activity;
	
	StoreMessageHandler(StoreMessageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.broadcastHandler.copyDataList(activity.messages);
		activity.adapter.notifyDataSetChanged();
	}
}
