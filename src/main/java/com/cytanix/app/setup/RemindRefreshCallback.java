/*
 * After a successful update, applies one chosen position to three of the remind states.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindRefreshCallback extends EngineCallback {

    final SetupRemindActivity activity;
    final int position;

    RemindRefreshCallback(SetupRemindActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap message) {
        if (errorCode == 0) {
            // Only code 0 counts as success here; the defence state is left unchanged.
            activity.setReceiverState(position);
            activity.setSoundState(position);
            activity.setVibrateState(position);
        }
    }
}
