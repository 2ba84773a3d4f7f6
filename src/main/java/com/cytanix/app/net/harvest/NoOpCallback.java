/*
 * Engine callback that ignores every reply; the person page uses it for the rank request, whose
 * result it does not need.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class NoOpCallback extends EngineCallback {
	
	final FishNetHarvestPersonFragment fragment;
	
	NoOpCallback(FishNetHarvestPersonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
	}

}
