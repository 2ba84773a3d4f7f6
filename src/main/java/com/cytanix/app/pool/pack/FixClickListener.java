/*
 * Confirm-button listener that ActionClickListener builds when cast status is 1 and server time
 * has passed the time at key 778. On click it hands its stored codes and callback to
 * PoolController.startPoolNormal, which is the same call ActionClickListener makes directly for
 * cast status 2.
 */
package com.cytanix.app.pool.pack;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class FixClickListener implements View.OnClickListener {
	
	final ActionClickListener parent;
	
	final long ownerCode;
	final long poolCode;
	final long podCode;
	
	final ResultCallback<CytanixMap> callback;
	
	FixClickListener(ActionClickListener parent, long ownerCode, long poolCode, long podCode, ResultCallback<CytanixMap> callback){
		this.parent = parent;
		this.ownerCode = ownerCode;
		this.poolCode = poolCode;
		this.podCode = podCode;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		parent.adapter.poolManager.startPoolNormal(ownerCode, poolCode, podCode, callback);

	}

}
