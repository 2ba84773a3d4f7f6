/*
 * On code 0, replaces the history activity's records with the list at key 651 of the result and
 * refreshes its adapter. Every other code is ignored, so the list stays as it was.
 */
package com.cytanix.app.weel.seal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class WeelSealHistoryCallback extends EngineCallback {
    
    final WeelSealHistoryActivity activity;
    
    WeelSealHistoryCallback(WeelSealHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int what, CytanixMap result) {
        switch (what) {
        case 0:
            activity.records = result.getList_CytanixMap(651);
            activity.adapter.notifyDataSetChanged();
            break;

        }
    }

}
