/*
 * Handles the result of the visitor push request. On success it shows a PushSuccessDialog built
 * from pushData, plus a toast. Four known error codes each get their own message, and any other
 * code shows nothing.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.dialog.PushSuccessDialog;

class VisitorPutCallback extends EngineCallback {
    final FishNetPushEntityVisitorActivity activity;

    VisitorPutCallback(FishNetPushEntityVisitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int what, CytanixMap data) {
        if (what == 0) {
            // The dialog gets the total weight as weight per fish times fish count, cast to int.
            PushSuccessDialog dialog = new PushSuccessDialog(activity, (int) (activity.pushData.fishWeight * activity.pushData.fishCount),
                    101, activity.pushData);
            dialog.show();
            ToastUtil.toast("投放成功");
        } else if (what == 0x151) {
            ToastUtil.toast("加载数据失败");
        } else if (what == 0x205) {
            ToastUtil.toast("landcode数据错误");
        } else if (what == 0x21e) {
            ToastUtil.toast("账户鱼数不足");
        } else if (what == 0x0A80) {
            ToastUtil.toast("无此角色权限");
        }
    }
}
