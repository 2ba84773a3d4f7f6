/*
 * Engine callback for a message-record update. A nonzero code shows the failure toast with that
 * code and stops, leaving the message untouched. Code 0 marks the message object given at
 * construction as read and broadcasts it with receive type 7.
 */
package com.cytanix.app.chat.message;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ChatUpdateCallback extends EngineCallback {

    final MessageSender owner;
    final ChatCommonData message;

    ChatUpdateCallback(MessageSender owner, ChatCommonData message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void callbackProcess(int code, CytanixMap results) {
        if (code != 0) {
            ToastUtil.toast("更新消息纪录失败", code);
            return;
        }

        ChatCommonData message = this.message;
        // The flag is set on the caller's own object before it goes into the intent, so the
        // broadcast carries readState 1.
        message.readState = 1;

        Intent intent = new Intent();
        intent.putExtra("chat_msg_data", message);
        intent.putExtra("chat_reveice_type", 7);

        BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
    }
}
