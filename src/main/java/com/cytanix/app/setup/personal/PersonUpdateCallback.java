/*
 * Applies the constellation value given at construction only after the engine returns code 0. Any
 * other code leaves the activity's current value unchanged.
 */
package com.cytanix.app.setup.personal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * EngineCallback 
 * 修改星座
 */
class PersonUpdateCallback extends EngineCallback {

	final SetupPersonActivity activity;
	final int status;

	PersonUpdateCallback(SetupPersonActivity activity, int status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap aunt) {
		if (rtnCode == 0) {
			activity.setConstellation(status);
		}
	}

}
