package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Callback for requests whose result is not acted on; every reply code is ignored.
 */
class SilentCallback extends EngineCallback {	
	final FriendMessageAdapter3 owner;
	
	SilentCallback(FriendMessageAdapter3 owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int code, CytanixMap data) {
	}

}
