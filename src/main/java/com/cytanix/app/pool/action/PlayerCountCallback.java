/*
 * Sets the activity's seat count from key 651 and shows it in seatTv with a 个 suffix.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;

class PlayerCountCallback implements ResultHandler{
	final PoolCreateActionActivity activity;
	PlayerCountCallback(PoolCreateActionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handle(CytanixMap data) {
		// Values below 10 are raised to 10; for example, 6 becomes 10 and 12 stays 12.
		activity.seatCount = data.getLong(651) < 10 ? 10 : (int) data.getLong(651);
		activity.seatTv.setText(activity.seatCount + "个");
	}

}
