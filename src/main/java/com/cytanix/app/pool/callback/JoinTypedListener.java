/*
 * When handed a result map, reads keys 48 and 128 and passes them to PoolController.enterPool as
 * the sign and the position. The long at key 128 is cast to int, and if that gives -1, enterPool
 * leaves out key 789.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class JoinTypedListener implements ResultHandler {
	final PoolController controller;
	final long poolId;
	final long actionId;
	final ResultCallback<CytanixMap> callback;

	JoinTypedListener(PoolController controller, long poolId, long actionId, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.poolId = poolId;
		this.actionId = actionId;
		this.callback = callback;
	}

	@Override
	public void handle(CytanixMap cytanixMap) {
		long usercodeFish = cytanixMap.getLong(48);
		long directionCode = cytanixMap.getLong(128);
		controller.enterPool(poolId, actionId, usercodeFish, (int)directionCode, callback);
	}
}
