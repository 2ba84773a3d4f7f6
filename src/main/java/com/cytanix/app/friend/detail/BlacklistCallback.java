/*
 * Reacts to the result of a blacklist request. The add value given at construction picks the
 * direction: 1 means add, any other value means remove. On state 0 it updates the activity's
 * blackFlag and result code; otherwise it shows a failure toast with the state.
 */
package com.cytanix.app.friend.detail;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BlacklistCallback extends EngineCallback {

    final FriendDetailActivity activity;
    final long add;

    BlacklistCallback(FriendDetailActivity activity, long add) {
        this.activity = activity;
        this.add = add;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        if (messageState == 0) {
            if (add == 1) {
                activity.toast("加入黑名单成功");
                activity.blackFlag = 1;
                // 加入黑名单，删除好友
                Intent intent = new Intent();
                intent.putExtra("code", activity.friendCode);
                activity.setResult(258, intent);
                activity.finish();
            } else {
                activity.toast("解除黑名单成功");
                activity.blackFlag = 0;
                // Removing keeps the screen open and sets result 259 with no data.
                activity.setResult(259);
            }
        } else {
            if (add == 1) {
                activity.toast("加入黑名单失败", messageState);
            } else {
                activity.toast("解除黑名单失败", messageState);
            }
        }
    }
}
