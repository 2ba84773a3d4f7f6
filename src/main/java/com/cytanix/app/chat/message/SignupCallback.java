/*
 * Handles the reply to a signup request. Success and the statuses 1697, 566, 574 and 527 each show
 * their own toast and send state 1 for the message. All other statuses show a failure toast and
 * send nothing.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SignupCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;

    SignupCallback(ChatAwardHelper host, ChatCommonData message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        switch (status) {
            case 0:
                ToastUtil.toast("报名成功");
                // Sending 1 overwrites the message status outright; a status of 2 becomes 1.
                new MessageSender().sendMessageState(message, 1);
                break;
            case 1697: // 发起人
                ToastUtil.toast("发起人不能报名");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 566:// 报名人数满
                ToastUtil.toast("报名人数已满");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 574:// 已结束
                ToastUtil.toast("报名已经结束");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 527:
                ToastUtil.toast("您已经报过名了");
                new MessageSender().sendMessageState(message, 1);
                break;
            default:
                ToastUtil.toast("报名失败");
                break;
        }
    }

}
