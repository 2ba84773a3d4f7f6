/*
 * Handles the personal-account reply: codes 0 and 65637 both count as success and update maxFish
 * and its label, and any other code shows a toast.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PersonAccountCallback extends EngineCallback {
	final PoolAddPersonActivity activity;
	
	PersonAccountCallback(PoolAddPersonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int eCode, CytanixMap result) {
		if (eCode == 0 || eCode == 65637) {
			if (result != null) {
				CytanixMap subMap = result.getCytanixMap(651);
				if (subMap != null) {
					// Integer division truncates, so 2500 under key 698 gives maxFish 2 and the
					// label "2g"; a null result or sub-map leaves both unchanged.
					activity.maxFish = subMap.getLong(698) / 1000;
					activity.weelTv.setText(activity.maxFish + "g");
				}
			}
		} else {
			activity.toast("取个人账户失败", eCode);
		}
	}
}
