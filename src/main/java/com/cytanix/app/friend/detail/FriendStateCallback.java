/*
 * Reads the friend or binding relation record from a state-0 reply into the activity's cycle and
 * relation fields. It then calls checkRelation on every path, so the screen is re-evaluated even
 * when the reply failed or held no record.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FriendStateCallback extends EngineCallback {

    final FriendDetailActivity activity;
    FriendStateCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        if (messageState == 0 && param != null) {
            CytanixMap retParams = param.getCytanixMap(651);
            if (retParams != null) {
                CytanixMap relationParams = retParams.getCytanixMap(675);
                if (relationParams != null) {// 是好友还是绑定，有可能根本找不到记录
                    long frienfCode = relationParams.getLong(713);
                    // A zero code counts as no record, and cycle and relation keep their earlier
                    // values.
                    if (frienfCode != 0) {
                        activity.cycle = relationParams.getLong(713);
                        activity.relation = relationParams.getLong(714);
                        // Relation 2 or 3 sets friendState to 6; any other relation leaves
                        // friendState unchanged.
                        if (activity.relation == 2 || activity.relation == 3) {// 绑定关系
                            activity.friendState = 6;
                        }
                    }
                }
            }
        }
        activity.checkRelation();
    }
}
