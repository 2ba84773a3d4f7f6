/*
 * Main-looper handler that, on any message, resets the receiver's update count and calls the
 * manager's listener with null.
 */
package com.cytanix.app.cupboard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NameUpdateHandler extends Handler {
	
	final NameUpdateReceiver host;
	
	NameUpdateHandler(NameUpdateReceiver receiver, Looper looper) {
		super(looper);
		host = receiver;
	}
	
	@Override
	public void handleMessage(Message msg) {
		host.count = 0;
		host.host.listener.onLoaded(null);
	}
	
}
