/*
 * Handles the result of a repair-item request. Code 0 subtracts the items used from the adapter's
 * repairCount and moves the pod's repair end time at key 670 earlier by five minutes per item.
 * Code 1702 clears keys 772 and 682 instead. Any other code changes nothing.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class RepairCallback implements ResultCallback<CytanixMap> {
	
	final RepairConfirmCallback parent;
	final int time;
	
	RepairCallback(RepairConfirmCallback parent, int time){
		this.parent = parent;
		this.time = time;
	}
	
	@Override
	public void onResult(int resultValue, int arg1, int code, CytanixMap result) {
		if (code == 0) {
			parent.parent.adapter.repairCount -= time;
			// Example: an end time of 10000 with 2 items gives 10000 - 2 * 300 = 9400.
			parent.parent.pod.put(670, parent.time - time * 5 * 60);
			parent.parent.adapter.notifyDataSetChanged();
		} else if (code == 1702) {
			//该鱼桶已经被修复
			parent.parent.pod.put(772, 0L);
			parent.parent.pod.put(682, 0L);
			parent.parent.adapter.notifyDataSetChanged();
		}
	}
}
