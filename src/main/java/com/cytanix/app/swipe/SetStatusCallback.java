/*
 * Records the requested handle state on the call message only when the engine reports success. A
 * failure leaves the state unchanged, and nothing is redrawn here.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetStatusCallback extends EngineCallback {
    final SwipeCallDetailActivity activity;
    final int status;

    SetStatusCallback(SwipeCallDetailActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (result == 0) {
            activity.callMsg.handleState = status;
        }
    }
}
