/*
 * Acts as a callback for the main swipe activity that ignores every result and its data, so
 * nothing on screen changes.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MainIdleCallback extends EngineCallback {
    final SwipeMainActivity activity;

    MainIdleCallback(SwipeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
    }

}
