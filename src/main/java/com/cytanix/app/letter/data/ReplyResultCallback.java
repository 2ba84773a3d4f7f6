/*
 * Shows a toast saying whether a reply sent from RequestAddFriendThirdActivity succeeded, passing
 * the result code in both cases; the returned data is not read.
 */
package com.cytanix.app.letter.data;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ReplyResultCallback extends EngineCallback {

    final RequestAddFriendThirdActivity activity;

    ReplyResultCallback(RequestAddFriendThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap data) {
        if (errorCode == 0) {

            activity.toast("回复成功", errorCode);

        } else {
            activity.toast("回复失败", errorCode);
        }

    }

}
