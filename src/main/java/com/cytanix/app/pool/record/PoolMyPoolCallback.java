/*
 * Shows the pool's records on the first record page. recordCount grows by the received list size
 * only when the count under key 674 is positive and the list is non-empty; the adapter is replaced
 * every time, and a null list leaves it empty. Data must not be null.
 */
package com.cytanix.app.pool.record;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

import java.util.ArrayList;

class PoolMyPoolCallback implements ResultCallback<CytanixMap> {
	
	final PoolMyPoolRecordFragment fragment;

	PoolMyPoolCallback(PoolMyPoolRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(int resultCode, int businessCode, int tag, CytanixMap data) {
		int size=(int) data.getLong(674);
		ArrayList<CytanixMap> listRecord = data.getList_CytanixMap(688);
		if(size>0&&listRecord!=null&&listRecord.size()>0){
			fragment.recordCount +=listRecord.size();
		}
		fragment.listView.setAdapter(new PoolRecordAdapter(fragment.mActivity, fragment.poolCode, listRecord));
	}

}
