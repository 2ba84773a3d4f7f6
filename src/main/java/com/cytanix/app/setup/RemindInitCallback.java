/*
 * Fills the remind screen's four states from the initial query result, or closes the screen when
 * no usable result comes.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindInitCallback extends EngineCallback {

    final SetupRemindActivity activity;

    RemindInitCallback(SetupRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap message) {
        switch (errorCode) {
            case 0:
                // On code 0, a message sets the receiver, sound, vibrate and defence states from
                // keys 695, 293, 294 and 295, each cast to int; a null message closes the screen.
                if (null != message) {
                    activity.setReceiverState((int) message.getLong(695));
                    activity.setSoundState((int) message.getLong(293));
                    activity.setVibrateState((int) message.getLong(294));
                    activity.setDefenceState((int) message.getLong(295));
                } else {
                    activity.finish();
                }
                break;
            case 65637:
                // Code 65637 applies the same four values when a message is present, but keeps the
                // screen open without one.
                if (null != message) {
                    activity.setReceiverState((int) message.getLong(695));
                    activity.setSoundState((int) message.getLong(293));
                    activity.setVibrateState((int) message.getLong(294));
                    activity.setDefenceState((int) message.getLong(295));
                }
                break;
            default:
                // Every other code closes the screen.
                activity.finish();
                break;
        }
    }

}
