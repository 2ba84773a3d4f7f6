/*
 * Shows seal icons from the data captured at construction, using a mark read from the reply's
 * relation map. On state 0, showSealIcons runs exactly once on either path, with the mark left at
 * 0 when the param or map is missing. Other states show a failure toast instead.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 获取与好友关联数据 **/
class RelationCallback extends EngineCallback {

    final FriendDetailActivity activity;
    final byte[] data;

    RelationCallback(FriendDetailActivity activity, byte[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        if (messageState == 0) {
            int mark = 0;
            if (param != null) {
                CytanixMap params = param.getCytanixMap(1536);
                if (params != null) {
                    // The long is narrowed to int, so values beyond the int range wrap.
                    mark = (int) params.getLong(1675);
                    activity.showSealIcons(data, mark);
                    return;
                }
            }
            activity.showSealIcons(data, mark);
        } else {
            activity.toast("获取与好友关联数据失败", messageState);
        }
    }
}
