/*
 * Runs on the given Looper. For every message, whatever its what, it copies messageManager's data
 * into the activity's messages list and then redraws the adapter.
 */
package com.cytanix.app.letter.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RecommendFriendHandler extends Handler {

	final private RecommandFriendMessageActivity activity;
	
	public RecommendFriendHandler(RecommandFriendMessageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.messageManager.copyDataList(activity.messages);
		activity.adapter.notifyDataSetChanged();
	}
}
