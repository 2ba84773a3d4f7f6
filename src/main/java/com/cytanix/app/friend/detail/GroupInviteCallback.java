/*
 * Maps the result of a group invite to a toast. State 0 reports success and closes the screen,
 * several known states get specific messages, and everything else gets a generic failure. Only
 * success finishes the activity; each failure toast carries the state code.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupInviteCallback extends EngineCallback {

    final FriendDetailActivity activity;

    GroupInviteCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
        if (messageState == 0) {
            activity.toast("邀请成功");
            activity.finish();
        } else if(messageState == 1414) {
            activity.toast("群不存在", messageState);
        } else if(messageState == 1412) {
            activity.toast("您不是群成员,不能邀请", messageState);
        } else if(messageState == 1425){
            activity.toast("群成员已达上限", messageState);
        } else if(messageState == 547){
            activity.toast("您没有邀请权限", messageState);
        } else if (messageState == 1410){
        	activity.toast("您没有邀请权限", messageState);
        }
        else {
            activity.toast("邀请失败", messageState);
        }
    }
}
