/*
 * On code 0 it copies the land code from the response into the activity's pushData; any other code
 * shows a toast with that code.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class VisitorLandCodeCallback extends EngineCallback {
    final FishNetPushEntityVisitorActivity activity;

    VisitorLandCodeCallback(FishNetPushEntityVisitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int what, CytanixMap data) {
        if (what == 0) {
            if (data != null) {
                // The land code is left unchanged if data is null even on success.
                activity.pushData.landCode = data.getLong(338);
            }
        } else {
            // On failure the earlier landCode stays in pushData.
            ToastUtil.toast("landCode获取失败", what);
        }
    }
}
