/*
 * Applies a table-list reply to TicketTableActivity's adapter. Codes 0 and 65637 both count as
 * success and load the list under key 651. A reply without data clears the rows and forces the
 * empty view, and any other code is shown as a toast.
 */
package com.cytanix.app.ticket.table;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class TableListCallback extends EngineCallback {
    final TicketTableActivity activity;

    TableListCallback(TicketTableActivity activity) {
        super();
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void callbackProcess(int code, CytanixMap data) {
        switch (code) {
            case 0:
            case 65637: {
                if (data != null) {
                    ArrayList<CytanixMap> list = data.getList_CytanixMap(651);
                    // If key 651 holds no list, setTables receives null and the adapter is left
                    // empty.
                    activity.adapter.setTables(list);
                } else {
                    activity.adapter.setTables(null);
                    activity.setEmptyState(true);
                }
                break;
            }
            default:
                activity.toast("获取桌号数据失败", code);
                break;
        }
    }

}
