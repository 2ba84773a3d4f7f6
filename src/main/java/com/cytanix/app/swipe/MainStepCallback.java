/*
 * Advances the swipe loop on the main activity. On success it queues handler message 252 for
 * thirty seconds later and asks for the swipe status. Any other result, including 576, stops
 * swiping.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MainStepCallback extends EngineCallback {
    final SwipeMainActivity activity;

    MainStepCallback(SwipeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        switch (result) {
            case 0:
                activity.handler.sendEmptyMessageDelayed(252, 30000L);
                activity.requestSwipeStatus();
                break;
            case 576:
                activity.stopSwiping();
                break;
            default:
                activity.stopSwiping();
                break;
        }
    }

}
