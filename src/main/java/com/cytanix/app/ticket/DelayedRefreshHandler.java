/*
 * Fires the batched list refresh for ShopSelectReceiver: it clears the receive counter and calls
 * onDataLoaded(null), so listeners redraw rows that were already updated in place.
 */
package com.cytanix.app.ticket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DelayedRefreshHandler extends Handler {

	final ShopSelectReceiver receiver;
	
	DelayedRefreshHandler (ShopSelectReceiver receiver, Looper looper){
		super ( looper);
		
		this.receiver = receiver;
	}
	
	@Override
	public void handleMessage(Message msg) {
		receiver.receiveCount = 0;
		
		if(receiver.activity.listener != null){
			receiver.activity.listener.onDataLoaded(null);
		}
	}
}
