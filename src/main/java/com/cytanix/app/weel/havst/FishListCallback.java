/*
 * Handles the reply to the activity's fish query. The reply is used only for code 0 or 65637 with
 * non-null data. It fills the activity's map from list key 698 and sorts it descending by key 1689
 * into fishList. It then updates the header with the count and weight and gives the list to the
 * grid.
 */
package com.cytanix.app.weel.havst;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;

class FishListCallback extends EngineCallback {
    final WeelHavstActivity activity;
    FishListCallback(WeelHavstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        if ((code == 0 || code == 65637)) {
            if (data != null) {
                activity.fishMap = WeelUtils.fillSparseArray(activity.fishMap, data.getList_CytanixMap(698));
                activity.fishList = WeelUtils.sortSparseDescending(activity.fishMap, (short) 1689);
                // The weight total is appended exactly as sumWeightInKg returns it, with no
                // division by 1000.
                activity.fishCountText.setText("金鱼：" + activity.fishMap.size() + "条/" + WeelUtils.sumWeightInKg(activity.fishList, (short) 4866) + "g");
                activity.gridAdapter.setItems(activity.fishList);
            }
        }
    }
}
