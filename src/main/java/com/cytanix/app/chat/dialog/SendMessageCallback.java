/*
 * Finishes a delete or recall request from ChatMessageMenu. Only a result of 0 acts; failures are
 * dropped without a message. For any request type other than 458766, it adds the message's
 * createTime to the map that was submitted and broadcasts that map, with receive type 3, under
 * gActionChatUpdateCommand.
 */
package com.cytanix.app.chat.dialog;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;

class SendMessageCallback extends EngineCallback {

    final ChatMessageMenu host;
    final int requestType;
    final CytanixMap requestMap;
    final ChatCommonData message;

    SendMessageCallback(ChatMessageMenu host, int requestType, CytanixMap requestMap, ChatCommonData message) {
        this.host = host;
        this.requestType = requestType;
        this.requestMap = requestMap;
        this.message = message;
    }

    @Override
    public void callbackProcess(int what, CytanixMap map) {
        if (what == 0) {
            switch (requestType) {
                // 撤回成功后不发送更新广播
                case 458766:
                    // A recall success sends nothing from here.
                    break;

                default:
                    // This writes into the same map that was submitted, so the broadcast carries
                    // every request field plus the create time.
                    requestMap.put(-30462, message.createTime);
                    Intent intent = new Intent();
                    intent.putExtra("chat_msg_data", requestMap);
                    intent.putExtra("chat_reveice_type", 3);
                    BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
                    break;
            }
        }
    }

}
