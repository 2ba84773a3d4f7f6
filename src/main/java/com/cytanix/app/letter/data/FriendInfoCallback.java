/*
 * Fills the friend-info line of RequestAddFriendThirdActivity from the engine's lookup result,
 * putting the issuer's label in front of the value.
 */
package com.cytanix.app.letter.data;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FriendInfoCallback extends EngineCallback {

    final RequestAddFriendThirdActivity activity;

    FriendInfoCallback(RequestAddFriendThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap data) {
        // Code 65637 is handled like 0. With null data the text view keeps its previous content,
        // and any other code shows a failure toast that names the same label.
        if (errorCode == 0 || errorCode == 65637) {
            if (data != null) {
                activity.fishNameTv.setText(activity.mApplication.getEntityIssuer().fishNameLabel + "：" + data.getString(3));

            }
        } else {
            activity.toast("获取" + activity.mApplication.getEntityIssuer().fishNameLabel + "失败", errorCode);
        }
    }

}
