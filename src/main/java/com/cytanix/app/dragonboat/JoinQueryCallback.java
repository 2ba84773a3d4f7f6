/*
 * First stage of deciding whether the join screen's title bar shows the edit icon. It looks in the
 * list under key 651 for an entry of type 7 whose time is 0 or not yet past. The first such entry
 * shows the icon and ends the processing. If none is found, or the reply failed, it submits a
 * second query and lets JoinCheckCallback search that data.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsNet;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetPushInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class JoinQueryCallback extends EngineCallback {

    final DragonboatJoinActivity activity;

    JoinQueryCallback(DragonboatJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int maker, CytanixMap result) {
        if (maker == 0 && result != null) {
            ArrayList<CytanixMap> maps = result.getList_CytanixMap(651);
            for (int i = 0; i < maps.size(); i++) {
                CytanixMap map = maps.get(i);

                NetPushInfo info = new NetPushInfo();
                info.entityCode = map.getLong(48);
                info.entityType = (int) map.getLong(714);
                info.id = map.getLong(691);

                int time = (int) map.getLong(699);
                if (info.entityType == 7 && time != 0 && (int) (System.currentTimeMillis() / 1000) > time) {
                    info.fresh = true;
                }
                if (info.entityType == 7) {
                    // The time is in epoch seconds and 0 means no expiry; a type 7 entry whose
                    // time has passed does not stop the loop.
                    if (time == 0 || (int) (System.currentTimeMillis() / 1000) <= time) {
                        activity.rightImageView.setImageResource(R.drawable.ic_titlebar_edit);
                        activity.rightImageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
        // This point is reached only when no entry matched. The query goes through the app's
        // engine loader rather than the activity.
        CytanixMap fishMap = new CytanixMap();
        fishMap.put(-30432, 2L);
        CytanixApp.getEngineLoader().submit(0, InsNet.NET_BUSINESS_SUPER_LIST, fishMap, new JoinCheckCallback(this));
    }

    @Override
    public void callbackFinish() {
    }
}
