/*
 * Serves as a callback for the edit-photo activity whose result handler and finish hook both do
 * nothing, so the engine's answer is ignored.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EmptyPhotoCallback extends EngineCallback {
    final SwipeEditPhotoActivity activity;

    EmptyPhotoCallback(SwipeEditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {

    }

	@Override
	public void callbackFinish() {
	}
}
