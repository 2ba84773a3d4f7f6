/*
 * Applies the chosen position to the defence state, but only when the update returns code 0.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindSlotThreeCallback extends EngineCallback {

    final SetupRemindActivity activity;
    final int position;

    RemindSlotThreeCallback(SetupRemindActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap message) {
        if (errorCode == 0) {
            // Any other code, including 65637, leaves the defence state as it was.
            activity.setDefenceState(position);
        }
    }
}
