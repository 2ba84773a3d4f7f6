/*
 * Handles the reply to a stop-signup request. Statuses 0, 574 and 1795 toast and send state 1 for
 * the message; any other status toasts a failure with no state change.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class StopSignupCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;

    StopSignupCallback(ChatAwardHelper host, ChatCommonData message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        switch (status) {
            case 0:
                ToastUtil.toast("停止报名成功");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 574:
                ToastUtil.toast("该活动已停止报名");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 1795:
                ToastUtil.toast("您没有权限进行该操作");
                // The permission case still sends state 1, the same as success.
                new MessageSender().sendMessageState(message, 1);
                break;
            default:
                ToastUtil.toast("停止报名失败");
                break;
        }
    }

}
