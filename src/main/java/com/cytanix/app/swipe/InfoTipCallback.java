/*
 * Stores the engine-returned remark in the info activity and shows it in remarkText.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class InfoTipCallback extends EngineCallback {
    final SwipeInfoActivity activity;

    InfoTipCallback(SwipeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        // Only results 0 and 65637 replace the remark; otherwise the earlier value stays. A null
        // is turned into an empty string before display.
        if (result == 0 || result == 65637) {
            if (data != null) {
                activity.remark = data.getString(259);
            }
        }
        if (activity.remark == null) {
            activity.remark = "";
        }
        activity.remarkText.setText(activity.remark);
    }

}
