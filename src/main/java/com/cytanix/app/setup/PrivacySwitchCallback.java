/*
 * Applies the confirmed group-verify switch state after a privacy request succeeds with code 0 or
 * 65637.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PrivacySwitchCallback extends EngineCallback {

    final SetupPrivacyActivity activity;
    final boolean checked;

    PrivacySwitchCallback(SetupPrivacyActivity activity, boolean checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap message) {
        if (errorCode == 0 || errorCode == 65637) {
            // The state is kept as the view's tag before refreshSwitch reads it; on other codes
            // the switch stays as it was.
            activity.groupVerifyIv.setTag(checked);
            activity.refreshSwitch(activity.groupVerifyIv);
        }
    }
}
