/*
 * Receives chat data for a broadcast view. On status 0 with a result map, it parses the map into a
 * chat object and passes it, with the original message and timestamp, to the host's
 * bindBroadcastView.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DataCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;
    final long timestamp;

    DataCallback(ChatAwardHelper host, ChatCommonData message, long timestamp) {
        this.host = host;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        if (status == 0) {
            if (results != null) {
                ChatCommonData chat = ChatMessageHelper.parseChatParamToChat(results);
                host.bindBroadcastView(chat, message, timestamp);
            } else {
                // A success status without results is treated as a data error; a non-zero status
                // shows the same text, and the two-argument toast also receives the status.
                ToastUtil.toast("数据异常");
            }
        } else {
            ToastUtil.toast("数据异常", status);
        }
    }

}
