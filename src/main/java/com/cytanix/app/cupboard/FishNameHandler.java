/*
 * Runs on the main looper when the delayed message fires. It resets the receiver's counter and
 * calls the cache's listener with null.
 */
package com.cytanix.app.cupboard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FishNameHandler extends Handler {

	final FishNameReceiver owner;
	
	FishNameHandler(FishNameReceiver owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		owner.pendingCount = 0;
		owner.owner.listener.onResult(null);
	}

}
