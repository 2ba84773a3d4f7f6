/*
 * Handles one page of the type 2 or 3 list loaded by loadPending. It closes the spinner, stores
 * remaining, advances pageStart by 20 while more remain, and appends the page to
 * fishFriendAdapter.
 */
package com.cytanix.app.pool.fishfriend;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

import java.util.ArrayList;

class PendingPageCallback implements ResultCallback<CytanixMap> {

    final PoolFishFriendActivity activity;

    PendingPageCallback(PoolFishFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int total, int start, int count, CytanixMap content) {
        activity.pullView.onRefreshComplete();

        activity.remaining = content.getLong(674);

        if (activity.remaining > 0) {
            activity.pageStart += 20;
        }

        ArrayList<CytanixMap> list = content.getList_CytanixMap(688);

        // 过滤掉自己的
        if (activity.type != 3 && activity.type != 4 && list != null
                && list.size() > 0) {
            // Matches are collected first and removed after the loop, so the for-each never sees
            // the list change.
            ArrayList<CytanixMap> removes = new ArrayList<CytanixMap>();
            for (CytanixMap dataMap : list) {
                long icode = CodeUtil.resetSubNumber(dataMap.getLong(48));
                if (icode == activity.mApplication.getAccountCode()) {
                    removes.add(dataMap);
                }
            }

            list.removeAll(removes);
        }

        activity.fishFriendAdapter.addItems(list);
        activity.showPages(activity.fishFriendAdapter);
    }
}
