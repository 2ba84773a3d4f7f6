/*
 * Handles a fish query reply. The reply is used only for code 0 or 65637 with non-null data. It
 * fills the activity's map from list key 651, rebuilds fishList sorted descending by key 1689,
 * writes the count and the weight total (divided by 1000) to totalText, and passes the list to
 * listAdapter with the flag set to true.
 */
package com.cytanix.app.weel.havst;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;

class FishAllCallback extends EngineCallback {
    final WeelHavstActivity activity;
    FishAllCallback(WeelHavstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        if ((code == 0 || code == 65637)) {
            if (data != null) {
                activity.fishMap = WeelUtils.fillSparseArray(activity.fishMap, data.getList_CytanixMap(651));
                activity.fishList = WeelUtils.sortSparseDescending(activity.fishMap, (short) 1689);
                activity.totalText.setText("咸鱼：" + activity.fishMap.size() + "条/" + WeelUtils.sumWeightInKg(activity.fishList, (short) 4866) / 1000L + "g");
                activity.listAdapter.setItemsFlagged(activity.fishList, true);
            }
        }
    }
}
