/*
 * Turns each message posted to it into a list refresh. It clears the receiver's broadcast count,
 * then tells the manager's callback that loading started and that data arrived. Both calls run on
 * whichever looper the constructor was given.
 */
package com.cytanix.app.friend.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the main looper, so the list callbacks below reach the UI thread.
 */
class FriendInfoRefreshHandler extends Handler {
	
	/**
	 * Gives the handler the count to reset and, through its manager, the callback to notify.
	 */
	final FriendInfoReceiver receiver;
	
	FriendInfoRefreshHandler(FriendInfoReceiver receiver, Looper looper) {
		super(looper);
		this.receiver = receiver;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Resetting here restarts the three-broadcast count for the next burst.
		receiver.receiveCount = 0;
		// Passes null lists, so listeners must handle null as "refresh from current data".
		receiver.manager.callback.onLoadStarted(null);
		receiver.manager.callback.onDataLoaded(null);
	}
}
