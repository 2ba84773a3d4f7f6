/*
 * Rebuilds the activity's joinedIds from the reply's list under key 696, taking the stamp of each
 * ConfigRecord, then starts the merchant boat load. JoinAdapter uses these ids to disable join
 * buttons. On failure joinedIds is still replaced with an empty list, and the sequence continues
 * either way.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.ConfigRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class JoinedIdsCallback extends EngineCallback {

    final DragonboatJoinActivity activity;

    JoinedIdsCallback(DragonboatJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int maker, CytanixMap result) {
        activity.joinedIds = new ArrayList<Long>();
        if (maker == 0 && result != null) {
            ArrayList<byte[]> list = result.getList_ByteArray(696);
            if (list != null && list.size() > 0) {
                for (byte[] bytes : list) {
                    ConfigRecord item = new ConfigRecord();
                    item.setData(bytes);
                    activity.joinedIds.add(item.stamp);
                }
            }
        }
        activity.requestMerchantItems();
    }

    @Override
    public void callbackFinish() {
    }
}
