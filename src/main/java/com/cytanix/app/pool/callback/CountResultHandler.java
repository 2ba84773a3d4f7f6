/*
 * Finishes the add-bomb step of ActionResultHandler: the count under key 651 starts the pool with
 * the parent's pool code, action id, fish id and mode.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class CountResultHandler implements ResultHandler {
	
	final ActionResultHandler parent;
	
	CountResultHandler(ActionResultHandler parent) {
		this.parent = parent;
	}

	@Override
	public void handle(CytanixMap responses) {
		int count = (int) responses.getLong(651);
		parent.pool.startPool(parent.poolCode, parent.actionId, parent.fishId, parent.mode, count, null);
	}
	
}
