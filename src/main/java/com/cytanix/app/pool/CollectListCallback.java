/*
 * Loads the collected list into the collect-list adapter. On a zero result with data present, it
 * reads the list under key 651, drops entries whose key 290 equals 1, and passes the rest to the
 * adapter. Any other result leaves the adapter unchanged.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.logic.request.SignRequest;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class CollectListCallback extends EngineCallback {
	final PoolCollectListActivity activity;
	CollectListCallback(PoolCollectListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void callbackProcess(int resultCode, CytanixMap dataMap) {
		if (resultCode == 0) {
			if (dataMap != null){
				// Key 651 is registered with the SignRequest structure before the list under that
				// key is read.
				dataMap.addStructMap(651, SignRequest.class);
				ArrayList<CytanixMap> items = dataMap.getList_CytanixMap(651);
				// Matches are gathered first and removed afterwards. Removing items while the
				// for-each loop runs over the same list would throw a
				// ConcurrentModificationException.
				ArrayList<CytanixMap> removes = new ArrayList<CytanixMap>();
				if(items != null && items.size()>0){
					for(CytanixMap item : items){
						// For example, entries [a(290=1), b(290=0)] leave only [b].
						if(item.getLong(290) == 1){
							removes.add(item);
						}
					}
				}
				if (items != null) {
					items.removeAll(removes);
				}
				// The adapter copies the entries into its own list. A null list simply empties the
				// adapter.
				this.activity.adapter.setItems(items);
			}
		}
	}
}
