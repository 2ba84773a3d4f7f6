/*
 * Handles a dialog result for a seat. Scenes 4 and 5 make the controller finish fishing using
 * values from the stored seat map, while any other scene reports back to the listener with zeros
 * and no map.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class SeatCheckCallback implements ResultHandler {

    final PoolController manager;
    final long seatId;
    final CytanixMap data;
    final ResultCallback listener;

    SeatCheckCallback(PoolController manager, long seatId, CytanixMap data, ResultCallback listener) {
        this.manager = manager;
        this.seatId = seatId;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void handle(CytanixMap data) {
    	int scene = (int) data.getLong(662);
		if (scene != 5
				&& scene != 4) { 
			listener.onResult(0, 0, 0, null);
		} else {
			// These values come from the map stored at construction, not from the handler's
			// argument, which shadows the field's name.
			long poolId = this.data.getLong(787);
			long poolCount = this.data.getLong(48);
			manager.finishFishing(seatId, poolId, poolCount, scene, listener);
		}
	}
}
