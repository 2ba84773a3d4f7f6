/*
 * Takes name broadcasts, writes the new name into the matching cached record at key 256, and
 * batches listener notifications through a handler on the main looper.
 */
package com.cytanix.app.cupboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class NameUpdateReceiver extends BroadcastReceiver {
	
	final FishRecordManager host;
	int count;
	
	NameUpdateReceiver(FishRecordManager adapter) {
		host = adapter;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent == null) return;
		CytanixString cytanixString = (CytanixString) intent.getSerializableExtra("key");
		// Only keys whose first code is zero are looked up in the cache.
		if(cytanixString.getFirstCode() != 0) return;
		CytanixMap cytanixMap = host.cache.get(cytanixString.getCode());
		// Names for codes that are not in the cache are ignored.
		if(cytanixMap == null) {
			return;
		}
		cytanixMap.put(256, cytanixString.toString());
		if(host.refreshHandler == null) {
			host.refreshHandler = new NameUpdateHandler(this, Looper.getMainLooper());
		}
		// Removing the pending message restarts the 1.5 s wait, so a burst of updates gives one
		// notification; for example, updates at 0 ms and 1000 ms notify at 2500 ms.
		host.refreshHandler.removeMessages(0);
		count++;
		// Notify at once on the third update, otherwise wait for more updates
		if(count == 3) {
			host.refreshHandler.sendEmptyMessage(0);
		} else {
			host.refreshHandler.sendEmptyMessageDelayed(0, 1500L);
		}
	}
	
}
