/*
 * Second stage of the title-bar check begun by JoinQueryCallback. It scans the list under key 651
 * and shows the edit icon when it finds an entry whose id has type 2 and whose count is 1. That
 * entry must also have no expiry or one that has not yet passed. It stops at the first such entry;
 * if none matches, the icon is left as it was.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class JoinCheckCallback extends EngineCallback {

    final JoinQueryCallback outer;

    JoinCheckCallback(JoinQueryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void callbackProcess(int maker, CytanixMap result) {
        if (maker == 0 && result != null) {
            ArrayList<CytanixMap> maps = result.getList_CytanixMap(651);
            for (int i = 0; i < maps.size(); i++) {
                CytanixMap map = maps.get(i);

                NetPushInfo info = new NetPushInfo();
                info.id = map.getLong(50);
                info.fishWeight = (int) map.getLong(2052);
                info.fishType = (int) map.getLong(696);
                info.fishCount = (int) map.getLong(692);
                int time = (int) map.getLong(699);

                if (CodeUtil.getType(info.id) == 2 && info.fishCount == 1) {
                    // The time is in epoch seconds, and 0 means no expiry. A time exactly equal to
                    // the current second still counts as valid.
                    if (time == 0 || (int) (System.currentTimeMillis() / 1000) <= time) {
                        outer.activity.rightImageView.setImageResource(R.drawable.ic_titlebar_edit);
                        outer.activity.rightImageView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        info.fresh = true;
                    }
                }
            }
        }
    }

    @Override
    public void callbackFinish() {
    }

}
