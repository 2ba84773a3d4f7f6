/*
 * Receives list results for CircleWorkEmployeeFragment. A loaded list is passed straight to the
 * stored ResultCallback. A filtered list replaces the searchAdapter items and is shown in the
 * searchPopup when that popup exists.
 */
package com.cytanix.app.circle.circlehook.entity;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

/**
 * 群成员列表加载回调
 */
class EmployeeListListener implements FriendListCallback {
    final CircleWorkEmployeeFragment fragment;//当前群成员主页

    final ResultCallback listener;//结果回调

    EmployeeListListener(CircleWorkEmployeeFragment f, ResultCallback rc) {
        fragment = f;
        listener = rc;
    }

    @Override
    public void onFriendsLoaded(ArrayList<CytanixMap> result) {
        // Unlike the department listener, nothing is selected after loading.
        listener.onResult(result);
    }

    @Override
    public void onFriendsFiltered(ArrayList<CytanixMap> result) {
        //搜索后的刷新
        fragment.searchAdapter.setItems(result);
        if (fragment.searchPopup != null) {
            fragment.searchPopup.showResult(result);
        }
    }
}
