/*
 * Handles the blacklist query result: on code 0 or 65637 it passes the list at key 1536, together
 * with the code, to the activity's friendLoader; on any other code it shows a failure toast.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class BlackListCallback extends EngineCallback {

    final SetupBlackListActivity activity;

    BlackListCallback(SetupBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap message) {
        if (errorCode == 0 || errorCode == 65637) {
            // A null message on an accepted code is ignored, and no toast is shown.
            if (null != message) {
                ArrayList<CytanixMap> entryList = message.getList_CytanixMap(1536);
                activity.friendLoader.loadFriends(entryList, errorCode);
            }
        } else {
            activity.toast("获取黑名单列表失败", errorCode);
        }
    }
}
