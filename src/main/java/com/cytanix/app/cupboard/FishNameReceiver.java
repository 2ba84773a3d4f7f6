/*
 * Writes a fish name from a broadcast into the matching cached map and batches the refresh that
 * follows.
 */
package com.cytanix.app.cupboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishNameReceiver extends BroadcastReceiver {

	final FishInfoCache owner;
	/**
	 * Number of names applied since the last refresh; the handler resets it to 0.
	 */
	int pendingCount;
	
	FishNameReceiver(FishInfoCache owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (null == intent) {
			return;
		}
		
		CytanixString name = (CytanixString) intent.getSerializableExtra("key");
		if (name.getFirstCode() != 0) {
			return;
		}
		CytanixMap map = owner.cache.get(name.getCode());
		if (null == map) {
			return;
		}
		map.put(256, name.toString());
		if (null == owner.handler) {
			owner.handler = new FishNameHandler(this, Looper.getMainLooper());
		}
		// Each name cancels the pending refresh. The third name fires it at once and the others
		// wait 1500 ms, so a burst of two names gives one refresh 1500 ms after the second.
		owner.handler.removeMessages(0);
		pendingCount++;
		if (pendingCount == 3) {
			owner.handler.sendEmptyMessage(0);
		} else {
			owner.handler.sendEmptyMessageDelayed(0, 1500);
		}
	}

}
