/*
 * Shows the "my record" page. A null result is ignored and leaves the list as it was; otherwise
 * the list under key 688 gets a new RecordHistoryAdapter, the same row type as the history screen.
 */
package com.cytanix.app.pool.record;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

import java.util.ArrayList;

class PoolMyRecordCallback implements ResultCallback<CytanixMap> {

	final PoolMyRecordFragment fragment;
	
	PoolMyRecordCallback(PoolMyRecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(int resultCode, int businessCode, int tag, CytanixMap data) {
		if (data == null) {
			return;
		}
		
		int count = (int) data.getLong(674);
		ArrayList<CytanixMap> list = data.getList_CytanixMap(688);
		
		fragment.listView.setAdapter(new RecordHistoryAdapter(fragment.mActivity, list));
	}

}
