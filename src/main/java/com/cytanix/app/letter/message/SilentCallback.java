/*
 * Completion callback that ignores every reply; it only keeps a reference to its owner adapter.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SilentCallback extends EngineCallback {	
	final RoomCustomerMessageAdapter owner;
	
	SilentCallback(RoomCustomerMessageAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int code, CytanixMap data) {
	}

}
