/*
 * Decodes each byte array under key 651 as a BaseRecord, turns it into an ExtendedRecord and
 * appends the results to the activity's friendItems. It then hides the loading indicator, whether
 * or not the reply succeeded.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.BaseRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.ExtendedRecord;

import java.util.ArrayList;

class MemberListCallback extends EngineCallback {

    final DragonboatJoinActivity activity;

    MemberListCallback(DragonboatJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int maker, CytanixMap result) {
        ArrayList<ExtendedRecord> items = new ArrayList<ExtendedRecord>();
        if (maker == 0 && result != null) {
            ArrayList<byte[]> list = result.getList_ByteArray(651);
            if (list != null) {
                for (byte[] bytes : list) {
                    BaseRecord record = new BaseRecord();
                    record.setData(bytes);
                    // kindD is raised by one when passed on, so a kindD of 5 becomes 6; the last
                    // argument is always 0.
                    ExtendedRecord item = new ExtendedRecord(record.stampA, record.key, record.kindB, record.kindD + 1, 0);
                    items.add(item);
                }
            }
        }
        activity.friendItems.addAll(items);

        activity.hideLoading();
    }

    @Override
    public void callbackFinish() {
    }
}
