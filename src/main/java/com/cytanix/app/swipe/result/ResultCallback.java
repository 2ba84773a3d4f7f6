/*
 * Handles the reply to SwipeResultActivity's list request. It first ends the pull-up loading
 * state, whatever the result. On result 0 with a non-null map, it rebroadcasts the map under
 * gActionSwipeResultMsg with swipe_action_type 2. The activity's broadcastHandleMethod then parses
 * that broadcast into rows.
 */
package com.cytanix.app.swipe.result;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ResultCallback extends EngineCallback {

    final SwipeResultActivity activity;

    ResultCallback(SwipeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int error, CytanixMap m) {
        activity.refreshView.onPullUpRefreshComplete();

        if (error == 0) {//刷新
            if (null != m) {
                Intent commentIntent = new Intent();
                commentIntent.putExtra("swipe_action_type", 2);
                commentIntent.putExtra("swipe_msg_data", m);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionSwipeResultMsg, commentIntent);
            }
        }
    }
}
