/*
 * Acts on the option picked in a pool action dialog, read from key 662, and calls the matching
 * controller operation with the stored pool code, action id, fish id and mode.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import com.cytanix.app.pool.dialog.AddBombDialog;

class ActionResultHandler implements ResultHandler {

	final PoolController pool;
	final long poolCode;
	final long actionId;
	final long fishId;
	final int mode;
	
	ActionResultHandler(PoolController pool, long poolCode, long actionId, long fishId, int mode) {
		this.pool = pool;
		this.poolCode = poolCode;
		this.actionId = actionId;
		this.fishId = fishId;
		this.mode = mode;
	}
	
	@Override
	public void handle(CytanixMap responses) {
		int option = (int) responses.getLong(662);
		if (option == 51) {
			pool.cancelPool(poolCode, actionId, fishId);
		} else if (option == 50) {
			// Option 50 asks for a count first; CountResultHandler later starts the pool with it.
			AddBombDialog dlg = new AddBombDialog(pool.activity, mode);
			dlg.setListener(new CountResultHandler(this));
			dlg.show();
		} else if (option == 52) {
			pool.leavePool(poolCode, actionId, fishId, null);
		} else {
			// Any other value is taken as the seat, e.g. option 3 calls switchSeat with seat 3.
			pool.switchSeat(poolCode, actionId, fishId, option, null);
		}
	}
}
