/*
 * Handles the consume list reply. It always ends the pull refresh, then passes a non-empty list
 * found under key 50 to the activity's locationLoader through submitEntities.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ConsumeListCallback extends EngineCallback {

    private final CupboardConsumeDetailActivity activity;

    ConsumeListCallback(CupboardConsumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int resultCount, CytanixMap result) {
        // The indicator is closed before any checks, so it stops even on a failed or empty reply.
        activity.pullRefresh.refreshComplete();

        // Only a zero result count replaces the items. Any other value leaves the current list as
        // it is.
        if (resultCount == 0) {
            if (result != null) {
                ArrayList<CytanixMap> list = result.getList_CytanixMap(50);
                // A missing or empty list keeps the old rows instead of blanking the screen.
                if (list != null && list.size() > 0) {
                    // The list is handed over whole, and this callback keeps no copy of it.
                    activity.locationLoader.submitEntities(list);
                }
            }
        }
    }
}
