/*
 * A ResultHandler that answers any seat result by clicking the push icon on PoolMainActivity. The
 * result data is ignored, and performClick runs the icon's own click listener.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Simulates a tap on the push icon so the same click path runs as for a user tap.
 */
class SeatResultPushListener implements ResultHandler {
    final PoolMainActivity activity;
    SeatResultPushListener(PoolMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handle(CytanixMap data) {
        activity.findViewById(R.id.push_iv).performClick();
    }
}
