/*
 * Engine callback whose callbackProcess ignores both the status and the map, so any reply sent to
 * it has no effect.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class NoopCallback extends EngineCallback {

	final FoodMessageAdapter adapter;
	
	NoopCallback(FoodMessageAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void callbackProcess(int nStatus, CytanixMap map) {
		
	}
	
}
