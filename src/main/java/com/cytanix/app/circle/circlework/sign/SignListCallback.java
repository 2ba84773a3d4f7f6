/*
 * Applies the server's list of luck-taken times to the loaded records, then installs a fresh
 * DetailAdapter on the list. A record gets kind 2 when its mark equals a listed time, or when the
 * list holds 0 and the record's limit is 0. State 65792 installs the adapter without changing any
 * record. Other states, and success with a null map, install nothing.
 */
package com.cytanix.app.circle.circlework.sign;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.ClockInfo;

import java.util.ArrayList;

class SignListCallback extends EngineCallback {

    final CircleWorkSignDetailActivity activity;

    SignListCallback(CircleWorkSignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int state, CytanixMap cytanixMap) {
        if (state == 0) {
            if (cytanixMap != null) {
                ArrayList<Long> list = cytanixMap.getList_Long(48);
                for (int i = 0; i < activity.employees.size(); i++) {
                    ClockInfo clockInfo = activity.employees.get(i);
                    // Every record is checked against every listed time. For example, with list
                    // [0, 1700], a record with mark 1700 becomes kind 2, and so does a record with
                    // mark 9 and limit 0.
                    for (int j = 0; j < list.size(); j++) {
                        long time = list.get(j);
                        if (time == clockInfo.mark) {
                            clockInfo.kind = 2;
                        } else if (time == 0) {
                            if (clockInfo.limit == 0) {
                                clockInfo.kind = 2;
                            }
                        }
                    }
                }
                activity.adapter = new DetailAdapter(activity);
                activity.listView.setAdapter(activity.adapter);
            }

        } else if (state == 65792) {
            activity.adapter = new DetailAdapter(activity);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
