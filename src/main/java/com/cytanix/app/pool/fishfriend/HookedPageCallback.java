/*
 * Handles one page of the type 1 hooked list. It ends the spinner, records remaining and advances
 * pageStart, removes the viewer's own rows, and hands the page to whichever adapter initView
 * created for this viewer.
 */
package com.cytanix.app.pool.fishfriend;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

import java.util.ArrayList;

class HookedPageCallback implements ResultCallback<CytanixMap> {

    final PoolFishFriendActivity activity;

    HookedPageCallback(PoolFishFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int total, int start, int count, CytanixMap content) {
        activity.pullView.onRefreshComplete();

        activity.remaining = content.getLong(674);
        ArrayList<CytanixMap> list = content.getList_CytanixMap(688);

        if (activity.remaining > 0 && list != null && list.size() > 0) {
            // pageStart grows by the rows received, counted before the viewer's own row is
            // filtered out. A page of 20 containing one own row advances by 20 but shows 19.
            activity.pageStart += list.size();
        }

        // 过滤掉自己的
        if (list != null && list.size() > 0) {
            ArrayList<CytanixMap> removes = new ArrayList<CytanixMap>();
            for (CytanixMap dataMap : list) {
                long icode = CodeUtil.resetSubNumber(dataMap.getLong(48));
                if (icode == activity.mApplication.getAccountCode()) {
                    removes.add(dataMap);
                }
            }

            list.removeAll(removes);
        }

        // This is the same owner test initView used to pick the adapter, so the non-null adapter
        // always gets the rows.
        if (activity.poolCode == activity.mApplication.getAccountCode()) {
            activity.fishFriendAdapter.addItems(list);
            activity.showPages(activity.fishFriendAdapter);
        } else {
            activity.guestAdapter.addItems(list);
            activity.showPages(activity.guestAdapter);
        }
    }
}
