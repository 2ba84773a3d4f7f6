/*
 * Redraws the game-pool list on the looper it is built with. Every message, whatever its what or
 * data, copies the loader's list into activity.messages and notifies the adapter.
 */
package com.cytanix.app.letter.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GamePoolRefreshHandler extends Handler {
	
	final GamePoolMessageActivity activity;
	
	GamePoolRefreshHandler(GamePoolMessageActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loader.copyDataList(activity.messages);
		activity.adapter.notifyDataSetChanged();
	}

}
