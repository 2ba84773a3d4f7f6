/*
 * Delivers FriendNameReceiver's batched refresh: any message resets its pending count and calls
 * onFriendsLoaded with null.
 */
package com.cytanix.app.friend.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RefreshHandler extends Handler {
	
	final FriendNameReceiver receiver;
	
	RefreshHandler(FriendNameReceiver receiver, Looper looper) {
		super(looper);
		this.receiver = receiver;
	}
	
	@Override
	public void handleMessage(Message msg) {
		receiver.pendingCount = 0;
		receiver.owner.callback.onFriendsLoaded(null);
	}
}
