/*
 * Runs the debounced re-sort of the entity list on the main looper, so the sort and
 * notifyDataSetChanged run on the UI thread; a list with one item or none is left alone.
 */
package com.cytanix.app.cupboard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Collections;

class SortDelayHandler extends Handler {
	
	final EntityListAdapter adapter;

	SortDelayHandler(EntityListAdapter adapter, Looper mainLooper) {
		super(mainLooper);
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (adapter.items.size() > 1) {
			Collections.sort(adapter.items, adapter.distanceComparator);
			adapter.notifyDataSetChanged();
		}
	}

}
