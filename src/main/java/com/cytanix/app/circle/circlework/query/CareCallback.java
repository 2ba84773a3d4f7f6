/*
 * Turns the reply to a care request into a toast, reaching the activity through the listener chain
 * back to the adapter.
 */
package com.cytanix.app.circle.circlework.query;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CareCallback extends EngineCallback {
	
	final ConfirmCareListener owner;
	
	CareCallback(ConfirmCareListener owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int what, CytanixMap params) {
		switch (what) {
		// Only result 0 counts as success; every other code, including unknown ones, shows the
		// failure toast.
		case 0:
			owner.owner.adapter.activity.toast("留意成功");
			break;
		default:
			owner.owner.adapter.activity.toast("留意失败");
			break;
		}
	}

}
