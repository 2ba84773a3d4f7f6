/*
 * Takes a list result for a PoolActionFragment. When the list is not empty, its first entry
 * becomes the fragment's poolInfo, the view is redrawn and then more data is loaded. An empty list
 * changes nothing.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

import java.util.ArrayList;

class ActionDataCallback implements ResultCallback<ArrayList<CytanixMap>> {
	
	final PoolActionFragment fragment;
	
	ActionDataCallback(PoolActionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(int business, int sub, int n, ArrayList<CytanixMap> data) {
		if (data.size() > 0) {
			fragment.poolInfo = data.get(0);
			fragment.updateView();
			fragment.loadData();
		}
	}
	
}
