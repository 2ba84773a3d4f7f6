/*
 * Confirm-button listener that ActionClickListener builds when cast status is 1 and server time
 * has not yet passed the time at key 778. On click it passes its three stored codes and its
 * callback to PoolController.switchPool.
 */
package com.cytanix.app.pool.pack;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class DropClickListener implements View.OnClickListener {
	
	final ActionClickListener parent;
	
	final long ownerCode;
	final long poolCode;
	final long podCode;
	
	/**
	 * Passed unchanged to switchPool; ActionClickListener supplies a ClearStateCallback here.
	 */
	final ResultCallback<CytanixMap> callback;
	
	DropClickListener(ActionClickListener parent, long ownerCode, long poolCode, long podCode, ResultCallback<CytanixMap> callback){
		this.parent = parent;
		this.ownerCode = ownerCode;
		this.poolCode = poolCode;
		this.podCode = podCode;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		parent.adapter.poolManager.switchPool(ownerCode, poolCode, podCode, callback);

	}

}
