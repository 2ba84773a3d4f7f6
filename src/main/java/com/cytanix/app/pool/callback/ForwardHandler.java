/*
 * Passes a dialog's result map straight to the dispatcher with codes 0, 0 and 0; dispatcher must
 * be non-null, as it is not checked.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class ForwardHandler implements ResultHandler {
	
	final PoolController pool;
	final ResultCallback dispatcher;
	
	ForwardHandler(PoolController pool, ResultCallback dispatcher) {
		this.pool = pool;
		this.dispatcher = dispatcher;
	}

	@Override
	public void handle(CytanixMap responses) {
		dispatcher.onResult(0, 0, 0, responses);
	}
	
}
