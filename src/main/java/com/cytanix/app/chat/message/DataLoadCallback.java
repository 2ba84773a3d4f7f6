/*
 * Loads chat data for an award view. On status 0 with a non-null result map, ChatMessageHelper
 * parses the map into a chat object, which goes with the original message and timestamp to the
 * host's bindAwardView.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DataLoadCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;
    final long timestamp;

    DataLoadCallback(ChatAwardHelper host, ChatCommonData message, long timestamp) {
        this.host = host;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        if (status == 0) {
            if (results != null) {
                ChatCommonData chat = ChatMessageHelper.parseChatParamToChat(results);
                host.bindAwardView(chat, message, timestamp);
            } else {
                // Null results on status 0 and any non-zero status both end in the same error
                // toast; only the latter passes the status along.
                ToastUtil.toast("数据异常");
            }
        } else {
            ToastUtil.toast("数据异常", status);
        }
    }

}
