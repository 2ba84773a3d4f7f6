/*
 * Handles the reply to a grab-fish request. Each status picks a toast, and statuses 0, 522, 557,
 * 564 and 527 also send the message state as 1.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GrabFishCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;

    GrabFishCallback(ChatAwardHelper host, ChatCommonData message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        switch (status) {
            case 0:
                ToastUtil.toast("抢鱼成功");
                // State is sent as the literal 1, replacing the message's current status rather
                // than OR-ing a bit into it as the join callbacks do.
                new MessageSender().sendMessageState(message, 1);
                break;
            case 522:
                ToastUtil.toast("鱼被抢光了");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 557:
                ToastUtil.toast("鱼被抢光了");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 564:
                ToastUtil.toast("已抢完");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 527:
                ToastUtil.toast("您已经抢过,不能再抢");
                new MessageSender().sendMessageState(message, 1);
                break;
            // Unlisted statuses only show the failure toast; no state is sent.
            default:
                ToastUtil.toast("抢鱼失败");
                break;
        }
    }

}
