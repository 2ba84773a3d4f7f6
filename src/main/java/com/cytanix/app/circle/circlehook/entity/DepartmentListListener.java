/*
 * Receives list results for CircleWorkDepartmentFragment. A loaded list goes to the stored
 * ResultCallback, followed by select-all when the fragment is checkable. A filtered list replaces
 * the searchAdapter items and is shown in the searchPopup if there is one.
 */
package com.cytanix.app.circle.circlehook.entity;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListCallback;

import java.util.ArrayList;

/**
 * 部门列表加载回调
 */
class DepartmentListListener implements FriendListCallback {
    final CircleWorkDepartmentFragment fragment;//当前群成员主页

    final ResultCallback listener;//结果回调

    DepartmentListListener(CircleWorkDepartmentFragment f, ResultCallback rc) {
        fragment = f;
        listener = rc;
    }

    @Override
    public void onFriendsLoaded(ArrayList<CytanixMap> result) {
        //加载后的结果回调
        listener.onResult(result);

        // Select-all is toggled only after the result has been passed on, and only in checkable
        // mode.
        if (fragment.checkable) {
            //开启全部选择
            fragment.toggleSelectAll();
        }
    }

    @Override
    public void onFriendsFiltered(ArrayList<CytanixMap> result) {
        //搜索后的刷新
        fragment.searchAdapter.setItems(result);
        // The popup may be absent; the adapter is updated either way.
        if (fragment.searchPopup != null) {
            fragment.searchPopup.showResult(result);
        }
    }
}
