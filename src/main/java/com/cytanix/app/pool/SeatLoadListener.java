/*
 * Reads a start value from key 651 of the incoming data and sends setHookBait for the fragment's
 * own code and action id. SeatRefreshCallback reloads the list afterwards.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;

class SeatLoadListener implements ResultHandler {
    final PoolActionFragment fragment;
    SeatLoadListener(PoolActionFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void handle(CytanixMap data) {
        // The long value is narrowed to int for setHookBait. Note that myCode is sent here, not
        // poolCode.
        long start = data.getLong(651);
        fragment.dataManager.setHookBait(fragment.myCode, fragment.actionId, (int) start, new SeatRefreshCallback(this));
    }
}
