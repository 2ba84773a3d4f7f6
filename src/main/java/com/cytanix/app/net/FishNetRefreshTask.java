/*
 * Once run, redraws the markers every second: it clears the map, adds a marker for each entry of
 * the overlay manager, and reposts itself on the activity handler.
 */
package com.cytanix.app.net;

import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.cytanix.app.net.boat.NetOrderInfo;

/** 每秒刷新渔网标记的任务 */
class FishNetRefreshTask implements Runnable {
	final FishNetActivity activity;
	
	FishNetRefreshTask(FishNetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.mapView.clearMap();
		if (activity.overlayManager != null) {
			LongSparseArray<NetOrderInfo> array = activity.overlayManager.getEntries();
			if (array != null && array.size() > 0) {
				for (int i = 0; i < array.size(); i++) {
					Log.v("fishnetactivity", Thread.currentThread().getName());
					NetOrderInfo info = array.get(array.keyAt(i));
					activity.addMarker2(info);
				}
			}
			// Reposted only while overlayManager exists; when it is null the map stays cleared and
			// the loop stops.
			activity.handler.postDelayed(this, 1000);
		}
	}

}
