/*
 * Engine callback used by TraceRequestHelper.checkTraceState that, only when the request ends with
 * code 0, broadcasts a chat-update command; every other code is ignored and nothing is sent.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TraceChatUpdateCallback extends EngineCallback {

    final TraceRequestHelper owner;
    final CytanixMap data;
    TraceChatUpdateCallback(TraceRequestHelper owner, CytanixMap data){
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void callbackProcess(int code, CytanixMap out) {
        if (code == 0) {
            Intent intent = new Intent();
            // data is the request map that was submitted, not the engine's reply map, so receivers
            // get the fields that were sent.
            intent.putExtra("chat_msg_data", data);
            intent.putExtra("chat_reveice_type", 3);
            BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
        }
    }
}
