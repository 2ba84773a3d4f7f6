/*
 * Engine callback tied to a FoodMessageActivity whose callbackProcess does nothing, so every
 * return code is discarded.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class IgnoreResultCallback extends EngineCallback {

	final FoodMessageActivity activity;
	
	IgnoreResultCallback(FoodMessageActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap argument) {
	}

}
