/*
 * Sets the activity's focusReady again whenever a focus pass ends, successful or not, so that the
 * next movement can refocus.
 */
package com.cytanix.app.widgets.image.camera;

import android.hardware.Camera;

class FocusResetCallback implements Camera.AutoFocusCallback {

	final CytaNixCameraActivity activity;
	
	FocusResetCallback(CytaNixCameraActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		activity.focusReady = true;
	}

}
