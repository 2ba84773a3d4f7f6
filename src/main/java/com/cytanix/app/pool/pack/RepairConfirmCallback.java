/*
 * Receives the RepairPodDialog result and sends the item count read from key 662, together with
 * the pod code, to fetchTrapList. RepairCallback gets that count and, through this object's time
 * field, the repair end time.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;

class RepairConfirmCallback implements ResultHandler {

	final ActionClickListener parent;
	final long code;
	final int time;
	
	RepairConfirmCallback(ActionClickListener parent, long code, int time){
		this.parent = parent;
		this.code = code;
		this.time = time;
	}
	
	@Override
	public void handle(CytanixMap item) {
		int repairTime = (int) item.getLong(662);
		//Dialog Result
		parent.adapter.poolManager.fetchTrapList(code, repairTime, new RepairCallback(this, repairTime));
	}
}
