/*
 * Confirms a settings change with a success toast; a non-zero error code produces no feedback, and
 * the response map is not read.
 */
package com.cytanix.app.net.visitor;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishmanSetUpResultCallback extends EngineCallback {
	
	final FishNetFishmanSetUpActivity activity;
	
	FishmanSetUpResultCallback(FishNetFishmanSetUpActivity a) {
		activity = a;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		if (errorCode == 0) {
			activity.toast("设置成功");
		}
	}

}
