/*
 * Runs on the given looper and, for any message regardless of its content, copies the loader's
 * data into the activity's list, then redraws the adapter.
 */
package com.cytanix.app.letter.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ApplyGroupMessageHandler extends Handler {
	final ApplyGroupMessageActivity activity;
	
	ApplyGroupMessageHandler(ApplyGroupMessageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loader.copyDataList(activity.messages);
		activity.adapter.notifyDataSetChanged();
	}
}
