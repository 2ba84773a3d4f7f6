package com.cytanix.app.letter.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Copies the manager's messages into the activity list, then redraws.
 */
class RecommendGroupHandler extends Handler {

	final private RecommendGroupMessageActivity activity;
	
	public RecommendGroupHandler(RecommendGroupMessageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.messageManager.copyDataList(activity.messages);
		activity.adapter.notifyDataSetChanged();
	}
}
