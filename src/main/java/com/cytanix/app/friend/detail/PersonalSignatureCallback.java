/*
 * Passes the signature string from a reply accepted with state 0 or 65637 to setSignText; any
 * other state shows a failure toast with the code.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 获取个人签名回调 **/
class PersonalSignatureCallback extends EngineCallback {

    final FriendDetailActivity activity;

    PersonalSignatureCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        if (messageState == 0 || messageState == 65637) {
            // A null param on an accepted state updates nothing and shows no toast.
            if (param != null)
                activity.setSignText(param.getString(259));
        } else {
            activity.toast("获取个人签名失败", messageState);
        }
    }
}
