/*
 * onResult ignores the code, range and result and just finishes PoolAddPersonActivity, so the
 * screen closes on any reported outcome.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class FinishCallback implements ResultCallback<CytanixMap> {

	final PoolAddPersonActivity activity;
	
	FinishCallback(PoolAddPersonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int code, int from, int count, CytanixMap result) {
		activity.finish();
	}
}
