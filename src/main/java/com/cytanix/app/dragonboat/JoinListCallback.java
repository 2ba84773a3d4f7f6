/*
 * Loads the merchant boats for the join screen and then starts the friend-boat load. Each byte
 * array under key 651 is decoded as an ItemRecord and turned into a PlainRecord. The results are
 * appended to the activity's merchantItems, and that list becomes the adapter's list.
 * requestFriendItems runs even when the reply failed, so the loading sequence always goes on.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.ItemRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.PlainRecord;

import java.util.ArrayList;

class JoinListCallback extends EngineCallback {

    final DragonboatJoinActivity activity;

    JoinListCallback(DragonboatJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int maker, CytanixMap result) {
        ArrayList<PlainRecord> items = new ArrayList<PlainRecord>();
        if (maker == 0 && result != null) {
            ArrayList<byte[]> list = result.getList_ByteArray(651);
            if (list != null) {
                for (byte[] bytes : list) {
                    ItemRecord record = new ItemRecord();
                    record.setData(bytes);
                    PlainRecord item = new PlainRecord(record.key, record.kindA, record.value, record.code);
                    items.add(item);
                }
            }
        }
        // Items are added to whatever merchantItems already holds; the list is not cleared here.
        activity.merchantItems.addAll(items);
        activity.adapter.setItems(activity.merchantItems);

        activity.requestFriendItems();
    }

    @Override
    public void callbackFinish() {
    }
}
