/*
 * Forwards a successful engine result to the rest of the app as a broadcast, packing the returned
 * data into an Intent tagged with action type 2. Any non-zero result is dropped without notice.
 */
package com.cytanix.app.swipe;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BroadcastCallback extends EngineCallback {
    final SwipeMainActivity activity;

    BroadcastCallback(SwipeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (result == 0) {
            Intent intent = new Intent();
            intent.putExtra("swipe_action_type", 2);
            intent.putExtra("swipe_msg_data", data);
            // It is sent under the shared swipe-result action, so receivers tell this message
            // apart by its swipe_action_type extra.
            BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionSwipeResultMsg, intent);
        }
    }
}
