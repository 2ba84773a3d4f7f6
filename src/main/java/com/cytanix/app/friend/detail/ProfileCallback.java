/*
 * On a reply accepted with state 0 or 65637 and a non-null param, pushes the black state and
 * account string into the activity's setters. Otherwise nothing changes and no error is shown.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ProfileCallback extends EngineCallback {

    final FriendDetailActivity activity;
    ProfileCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        if ((messageState == 0 || messageState == 65637) && param != null) {
            activity.setBlackState(param.getLong(144));
            activity.setAccountText(param.getString(3));
        }
    }

}
