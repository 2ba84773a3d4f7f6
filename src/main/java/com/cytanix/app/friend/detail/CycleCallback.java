/*
 * Reads the relation map from a reply accepted with state 0 or 65637. It stores the map's black
 * flag, receive cycle and send cycle on the activity, then logs both cycles. A missing param or
 * map leaves those fields as they were, and no view is refreshed here.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 获取与好友关联的循环 **/
class CycleCallback extends EngineCallback {

    final FriendDetailActivity activity;
    CycleCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        // Any other state is ignored silently, with no toast.
        if ((messageState == 65637 || messageState == 0) && param != null) {
            CytanixMap relationParams = param.getCytanixMap(1536);
            if (relationParams != null) {
                relationParams.getLong(1670);
                activity.blackFlag = relationParams.getLong(1669);
                activity.recvCycle = relationParams.getLong(1671);
                activity.sendCycle = relationParams.getLong(1670);

                DebugUtil.printe("mRecvCyce", activity.recvCycle + "");
                DebugUtil.printe("mSendCycle", activity.sendCycle + "");
            }
        }
    }
}
