/*
 * Engine callback for the image share screen. When the engine finishes, it hides the loading
 * window and closes the activity, but only for share type 1; processed results are ignored.
 */
package com.cytanix.app.circle.circlerank;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ImageShareCallback extends EngineCallback {

	final ImageShareActivity activity;

	ImageShareCallback(ImageShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackFinish() {
		if (activity.shareType == 1) {
			LoadingWindow.getInstance().hideLoading();
			activity.finish();
		}
	}

	@Override
	public void callbackProcess(int resultId, CytanixMap resultMap) {
	}
}
