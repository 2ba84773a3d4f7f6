/*
 * Engine callback that accepts the reply and ignores it; sendRankNotice uses it because that
 * request needs no handling.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EmptyRankCallback extends EngineCallback {
	
	final CircleRankOperation owner;

	EmptyRankCallback(CircleRankOperation host) {
		this.owner = host;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		
	}

}
