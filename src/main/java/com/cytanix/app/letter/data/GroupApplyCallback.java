/*
 * Turns the result of sending a group join application from InviteGroupThirdActivity into a toast,
 * and closes the activity only when the request succeeded.
 */
package com.cytanix.app.letter.data;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupApplyCallback extends EngineCallback {

    final InviteGroupThirdActivity activity;

    GroupApplyCallback(InviteGroupThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap data) {
        // Codes 1414, 1424 and 1410 get their own messages, while 1416 and every unlisted code
        // show the same join-failed text; each failure toast also carries the code.
        if (errorCode == 0) {
            activity.toast("已同意请求");
            activity.finish();
        } else if (errorCode == 1414) {
            activity.toast("群不存在", errorCode);
        } else if (errorCode == 1424) {
            activity.toast("已是群成员", errorCode);
        } else if (errorCode == 1416) {
            activity.toast("进入群组失败", errorCode);
        } else if (errorCode == 1410) {
            activity.toast("不允许主动加入", errorCode);
        } else {
            activity.toast("进入群组失败", errorCode);
        }
    }

}
