/*
 * Reacts to the engine's answer to receiving a call message on the detail screen. Success marks
 * the message as handle state 1, refreshes the bottom button and seal day, and opens an
 * AcceptFishDialog. Codes 522 and 564 mark it state 2 and toast that it has expired, and anything
 * else only toasts a failure.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.invite.AcceptFishDialog;

class CallDetailReceiveCallback extends EngineCallback {
    final SwipeCallDetailActivity activity;

    CallDetailReceiveCallback(SwipeCallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        switch (code) {
            case 0:
                // The state is written first so that loadSealDay receives the new value.
                activity.callMsg.handleState = 1;
                activity.updateBottomButton();
                activity.loadSealDay(activity.callMsg.handleState);
                new AcceptFishDialog(activity, activity.callMsg.senderCode, activity.callMsg.amount, activity.loaded).show();
                break;
            case 522:
            case 564:
                activity.callMsg.handleState = 2;
                activity.updateBottomButton();
                activity.loadSealDay(activity.callMsg.handleState);
                ToastUtil.toast("已过期");
                break;
            default:
                ToastUtil.toast("接收失败");
                break;
        }
    }
}
