/*
 * Handles the reply to a message-list request. On status 0 with a non-null map it clears the
 * adapter's rows, then for each entry under key 651 creates a new RankRecord and passes both to
 * adapter.requestDetail; no row is added here.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankRecord;

import java.util.ArrayList;

class MessageListCallback extends EngineCallback {
    final CircleMessageAdapter adapter;

    MessageListCallback(CircleMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void callbackProcess(int statusWord, CytanixMap resultMap) {
        // Logs statusWord in hex together with the whole result map before any check is made.
        DebugUtil.printd("MessageAdapter", "deleteMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
        if (statusWord == 0 && null != resultMap) {
            // The list is cleared before the entries are checked, so a successful reply with no
            // entries leaves it empty, while any failure keeps the old rows.
            adapter.items.clear();
            ArrayList<CytanixMap> messageMaps = resultMap.getList_CytanixMap(651);
            if (messageMaps != null && messageMaps.size() > 0) {
                for (CytanixMap messageMap : messageMaps) {
                    RankRecord item = new RankRecord();
                    adapter.requestDetail(messageMap, item);
                }
            }
        }
    }
}
