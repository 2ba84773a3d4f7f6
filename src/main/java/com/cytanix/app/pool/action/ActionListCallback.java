/*
 * Receives the loaded action list, keeps only entries whose key 680 is 0, and hands them to the
 * list activity's adapter while counting them in actionCount.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

import java.util.ArrayList;

class ActionListCallback implements ResultCallback<ArrayList<CytanixMap>> {

	final PoolActionListActivity activity;
	
	ActionListCallback (PoolActionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int code, int from, int count, ArrayList<CytanixMap> result) {
		// A nonzero code goes to setServerTime whether or not a result list arrived.
		if (code != 0) {
			activity.setServerTime(code);
		}
		// An empty result clears the items and actionCount; a null result (a failed load) leaves
		// them unchanged.
		if (result != null) {
			ArrayList<CytanixMap> data = new ArrayList<CytanixMap>();
			activity.actionCount = 0;
			for (CytanixMap cytanixMap : result) {
				// Example: three entries with key 680 values 0, 5 and 0 give two rows and
				// actionCount 2.
				if (cytanixMap.getLong(680) == 0) {
					data.add(cytanixMap);
					activity.actionCount += 1;
				}
			}
			activity.actionAdapter.setItems(data);
		}
	}

}
