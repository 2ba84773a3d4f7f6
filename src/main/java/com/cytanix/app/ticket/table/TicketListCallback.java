/*
 * Handles the engine's answer to the table list request for TicketTableManageActivity. Codes 0 and
 * 65637 both count as success: a non-empty list under key 651 sets hasTables, shows the list view,
 * hides the name input and hands the rows to the adapter. Any other code shows a failure toast
 * with that code.
 */
package com.cytanix.app.ticket.table;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * Fills the manage screen with the fetched tables; with none, the name input stays open.
 */
class TicketListCallback extends EngineCallback {
    final TicketTableManageActivity activity;

    TicketListCallback(TicketTableManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        switch (code) {
            case 0:
            case 65637:
                ArrayList<CytanixMap> list = data == null ? null : data.getList_CytanixMap(651);
                // A success with a null map or an empty list leaves hasTables and every view as
                // they were.
                if (list != null && list.size() > 0) {
                    activity.hasTables = true;
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.setInputVisible(false);
                    activity.adapter.setTables(list);
                }
                break;
            default:
                activity.toast("获取桌号数据失败", code);
                break;
        }
    }
}
