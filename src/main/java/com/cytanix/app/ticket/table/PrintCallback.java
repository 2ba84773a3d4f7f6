/*
 * Handles the reply to a table print request. On code 0 with data, it opens TicketShowActivity
 * with the entity code, stuff code, token and table name from the reply. Any other code is shown
 * as a toast.
 */
package com.cytanix.app.ticket.table;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.ticket.qrcode.TicketShowActivity;

class PrintCallback extends EngineCallback {
    final TicketTableActivity activity;
    final String tableName;

    PrintCallback(TicketTableActivity activity, String tableName) {
        super();
        this.activity = activity;
        this.tableName = tableName;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        switch (code) {
            case 0:
                // A success reply without data opens nothing.
                if (data != null) {
                    long entityCode = data.getLong(50);
                    long stuffCode = data.getLong(2821);
                    // Narrowing to int keeps only the low 32 bits of the stored long.
                    int drawToken = (int) data.getLong(713);
                    DebugUtil.printe("打印桌号token", "" + drawToken);
                    Intent intent = new Intent(activity, TicketShowActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("entityCode", entityCode);
                    intent.putExtra("code", stuffCode);
                    intent.putExtra("token", drawToken);
                    intent.putExtra("name", tableName);
                    // Request code 2 equals requestCodeShow, so
                    // TicketTableActivity.onActivityResult receives the token the show screen
                    // returns.
                    activity.startActivityForResult(intent, 2);
                }
                break;
            default:
                activity.toast("打印二维码失败", code);
                break;
        }
    }
}
