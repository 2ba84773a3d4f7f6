/*
 * On success, records the land code from key 338 as the current code and appends it to the
 * activity's list of codes. It then requests land info for that code with 68L, the value
 * MapTagCallback compares its photoId against. Any failure toasts with the result code.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LandCodeCallback extends EngineCallback {
    final SwipeMainActivity activity;

    LandCodeCallback(SwipeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        switch (result) {
            case 0:
                if (data != null) {
                    activity.landCode = data.getLong(338);
                    activity.landCodes.add(activity.landCode);
                    activity.requestLandInfo(activity.landCode, 68L);
                }
                break;

            default:
                activity.toast("landCode获取失败", result);
                break;
        }
    }

}
