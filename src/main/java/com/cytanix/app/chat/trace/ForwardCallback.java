/*
 * Handles the result of uploading a screenshot. On success it toasts the issuer's display name and
 * closes the location screen; on failure it toasts the error code and stays open.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 轨迹转发回调
 */
class ForwardCallback implements ResultCallback {

    final TraceLocationActivity activity;

    ForwardCallback(TraceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CytanixMap data, int errorCode) {
        if(errorCode == 0) {
            activity.toast("转发到"+activity.mApplication.getEntityIssuer().displayName+"成功");
            activity.finish();
        } else {
            activity.toast("转发失败", errorCode);
        }
    }

}
