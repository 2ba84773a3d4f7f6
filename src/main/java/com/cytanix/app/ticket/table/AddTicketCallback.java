/*
 * Handles the server reply to adding a table by name. On 0 it builds a map holding only the name
 * under field 256 and appends it to the adapter. It then marks the data changed and the list
 * non-empty, shows the list, and hides the input and the soft keyboard. Any other code toasts with
 * the code.
 */
package com.cytanix.app.ticket.table;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Adds the new table to the list once the server accepts its name, and closes the input.
 */
class AddTicketCallback extends EngineCallback {
    final TicketTableManageActivity activity;
    final String name;

    AddTicketCallback(TicketTableManageActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        switch (code) {
            case 0:
                // Only the name is known here, so the new row's map carries nothing else.
                CytanixMap table = new CytanixMap();
                table.put(256, name);
                activity.adapter.addTable(table);
                activity.dataChanged = true;
                activity.hasTables = true;
                activity.listView.setVisibility(View.VISIBLE);
                activity.setInputVisible(false);
                activity.showHiddenSoftInput(false);
                break;
            default:
                activity.toast("添加桌号失败", code);
                break;
        }
    }
}
