/*
 * Main-looper handler that, for every message, resets the loader's pending count and then calls
 * its listener's onLoaded with null.
 */
package com.cytanix.app.cupboard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DelayedNotifyHandler extends Handler {
	
	final EntityLocationLoader host;
	
	DelayedNotifyHandler(EntityLocationLoader loader, Looper looper) {
		super(looper);
		host = loader;
	}
	
	@Override
	public void handleMessage(Message msg) {
		host.pendingCount = 0;
		host.listener.onLoaded(null);
	}
	
}
