/*
 * Ignores every value of the result it receives; any completed request makes the fragment reload
 * its fish list.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class ReloadFragmentCallback implements ResultCallback<CytanixMap> {
	
	final PoolActionFragment fragment;
	
	ReloadFragmentCallback(PoolActionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(int business, int sub, int n, CytanixMap data) {
		fragment.loadFishList();
	}
	
}
