/*
 * Fills the history screen from a result. The refresh indicator is completed before the null
 * check, so a failed load still ends the pull gesture; otherwise the list under key 688 replaces
 * the shown adapter.
 */
package com.cytanix.app.pool.record;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

import java.util.ArrayList;

class PoolHistoryCallback implements ResultCallback<CytanixMap> {

	final PoolRecordHistoryActivity activity;
	
	PoolHistoryCallback(PoolRecordHistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int resultCode, int businessCode, int tag, CytanixMap data) {
		activity.refreshLayout.onRefreshComplete();
		
		if (data == null) {
			return;
		}
		
		int count = (int) data.getLong(674);
		ArrayList<CytanixMap> list = data.getList_CytanixMap(688);
		
		activity.listView.setAdapter(new RecordHistoryAdapter(activity, list));
	}

}
