/*
 * Handles the two history requests of DragonboatHistoryActivity, chosen by mode. Mode 0 loads the
 * history and any other mode clears it. A load decodes each record under key 651 into a
 * HistoryItem, with its score taken from ScoreCalculator. It then replaces the activity's list and
 * refreshes the adapter.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.SimpleRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.HistoryItem;
import com.cytanix.app.dragonboat.model.ScoreCalculator;

import java.util.ArrayList;

class HistoryCallback extends EngineCallback {

    final DragonboatHistoryActivity activity;
    final int mode;

    HistoryCallback(DragonboatHistoryActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void callbackProcess(int maker, CytanixMap result) {
        if (mode == 0) {
            ArrayList<HistoryItem> historyItems = new ArrayList<HistoryItem>();
            // A failed or empty reply still clears the activity's list, because the empty list
            // built here replaces it.
            if (maker == 0 && result != null) {
                ArrayList<byte[]> list = result.getList_ByteArray(651);
                if (list != null) {
                    for (byte[] bytes : list) {
                        SimpleRecord record = new SimpleRecord();
                        record.setData(bytes);
                        long id = record.time;
                        long time = record.count;
                        int score;
                        // When flagB is 1, the score gains a bonus of scoreFor(kindA, 8). kindB is
                        // lowered by one before the lookup, so a kindB of 1 looks up index 0.
                        if (record.flagB == 1) {
                            int bonus = ScoreCalculator.scoreFor(record.kindA, 8);
                            score = ScoreCalculator.scoreFor(record.kindA, record.kindB - 1) + bonus;
                        } else {
                            score = ScoreCalculator.scoreFor(record.kindA, record.kindB - 1);
                        }
                        HistoryItem historyItem = new HistoryItem(id, time, score);
                        historyItems.add(historyItem);
                    }
                }
            }
            activity.historyList.clear();
            activity.historyList.addAll(historyItems);

            activity.adapter.notifyDataSetChanged();
        } else {
            // Clear mode empties the local list only when the server reports success; on failure
            // the list stays as it was.
            if (maker == 0) {
                activity.historyList.clear();

                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
