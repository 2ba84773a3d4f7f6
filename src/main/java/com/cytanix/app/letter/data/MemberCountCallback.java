/*
 * Writes a group's member count, read from the engine's group-info reply, into the count label of
 * InviteGroupThirdActivity.
 */
package com.cytanix.app.letter.data;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MemberCountCallback extends EngineCallback {

    final InviteGroupThirdActivity activity;

    MemberCountCallback(InviteGroupThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap data) {
        if (errorCode == 0 && data != null) {
            CytanixMap map = data.getCytanixMap(2048);
            if (map != null) {
                long count = map.getLong(669);
                // A failed call, a missing nested map, or a count of zero or less leaves the label
                // as it was.
                if (count > 0) {
                    activity.memberCountTv.setText("(\b共有" + count + "人\b)");
                }
            }
        }
    }

}
