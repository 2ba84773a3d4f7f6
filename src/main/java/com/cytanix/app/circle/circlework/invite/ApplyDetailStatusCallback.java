/*
 * Sets the detail activity's isMember flag to true only for a zero code with non-null data; no
 * reply here ever sets it back to false.
 */
package com.cytanix.app.circle.circlework.invite;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ApplyDetailStatusCallback extends EngineCallback {
	
	final CircleWorkApplyDetailActivity activity;

	ApplyDetailStatusCallback(CircleWorkApplyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 && data != null) {
			activity.isMember = true;
		}
	}
}
