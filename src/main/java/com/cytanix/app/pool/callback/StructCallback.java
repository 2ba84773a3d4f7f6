/*
 * Wraps another EngineCallback: it registers CombatRequest as the struct type of key 651 and then
 * delegates with the same arguments. A null callback or a null response drops the call, so the
 * wrapped callback never sees failures that carry no response.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.logic.request.CombatRequest;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class StructCallback extends EngineCallback {
	
	final PoolController pool;
	final EngineCallback callback;
	
	StructCallback(PoolController pool, EngineCallback callback) {
		this.pool = pool;
		this.callback = callback;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap responses) {
		if (callback == null || responses == null) {
			return;
		}
		responses.addStructMap(651, CombatRequest.class);
		callback.callbackProcess(errorCode, responses);
	}
	
}
