/*
 * Shows the weight from a result map: the long under key 698 with "g" appended, so 250 reads
 * "250g"; data must not be null.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class PoolPackWeightCallback implements ResultCallback<CytanixMap> {
	
	final PoolPackActivity activity;
	
	PoolPackWeightCallback(PoolPackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int resultCode, int businessCode, int tag, CytanixMap data) {
		long value = data.getLong(698);
		activity.weightView.setText(value+"g");
	}

}
