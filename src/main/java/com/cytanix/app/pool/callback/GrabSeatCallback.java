/*
 * Handles the reply to grabbing a seat. It keeps every argument of the original request so that,
 * once the server accepts, it can hand them to the controller's fish-bite step; a failure only
 * shows a toast with the code.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GrabSeatCallback extends EngineCallback {

    final PoolController manager;
    final int mode;
    final long ownerId, targetId;
    /**
     * This is the request-side map, and it is what handleFishBite receives rather than the reply
     * map passed to callbackProcess.
     */
    final CytanixMap data;
    final int seatIndex;
    final long buy;
    final int pond;
    final ResultCallback listener;

    GrabSeatCallback(PoolController manager, int mode, long ownerId, long targetId, CytanixMap out, int seatIndex, long buy, int pond, ResultCallback listener) {
        this.manager = manager;
        this.mode = mode;
        this.ownerId = ownerId;
        this.targetId = targetId;
        this.data = out;
        this.seatIndex = seatIndex;
        this.buy = buy;
        this.pond = pond;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int what, CytanixMap out) {
        if (what == 0) {
        	// When mode is non-zero and the owner is also the target, the stored poolType setting
        	// is reset to 0 before the controller continues.
        	if (mode != 0 && ownerId == targetId) {
        		SettingSPUtil.putInt("poolType", 0);
        	}
            manager.handleFishBite(data, seatIndex, ownerId, buy, pond, listener);
        } else {
            ToastUtil.toast("抢座失败", what);
        }
    }
}
