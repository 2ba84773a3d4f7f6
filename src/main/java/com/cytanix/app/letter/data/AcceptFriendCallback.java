/*
 * Handles the engine's reply to accepting a friend request made from
 * RequestAddFriendThirdActivity, updating that activity's widgets and showing one toast per result
 * code.
 */
package com.cytanix.app.letter.data;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AcceptFriendCallback extends EngineCallback {

    final RequestAddFriendThirdActivity activity;

    AcceptFriendCallback(RequestAddFriendThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap data) {
        // On success the add button is hidden and the result text is shown, so the request cannot
        // be accepted a second time from this screen.
        if (errorCode == 0) {
            activity.addButton.setVisibility(View.GONE);
            activity.resultTv.setVisibility(View.VISIBLE);
            activity.toast("已同意请求");
        } else if (errorCode == 566) {// 好友数已达上限
            activity.toast("最大好友数已达上限");
        } else if (errorCode == 527) {// 数据已经存在
            activity.toast("该好友已经存在");
        } else if (errorCode == 337) {// 写入失败
            activity.toast("新增插入数据失败");
        } else {
            activity.toast("同意好友失败");
        }
    }
}
