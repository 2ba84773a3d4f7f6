/*
 * When handed a result map, reads key 48 and passes it as the sign to PoolController.finishPool,
 * with poolId as finishPool's usercode and seat -1, so that request leaves out key 789.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class JoinRetryListener implements ResultHandler {

	final PoolController controller;
	final long poolId;
	final long actionId;
	final ResultCallback<CytanixMap> callback;
	
	JoinRetryListener(PoolController controller, long poolId, long actionId, ResultCallback<CytanixMap> callback) {
		this.controller = controller;
		this.poolId = poolId;
		this.actionId = actionId;
		this.callback = callback;
	}

	@Override
	public void handle(CytanixMap cytanixMap) {
		long usercodeFish = cytanixMap.getLong(48);
		controller.finishPool(poolId, actionId, usercodeFish, -1, callback);
	}
}
