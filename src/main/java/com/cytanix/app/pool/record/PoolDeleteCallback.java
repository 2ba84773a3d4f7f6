/*
 * On any result, whatever the codes, removes the adapter from the record fragment's list so that
 * it shows no rows.
 */
package com.cytanix.app.pool.record;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class PoolDeleteCallback implements ResultCallback<CytanixMap> {

	final PoolDeleteClick parent;
	
	PoolDeleteCallback(PoolDeleteClick parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResult(int resultCode, int businessCode, int tag, CytanixMap data) {
		parent.fragment.listView.setAdapter(null);
	}

}
