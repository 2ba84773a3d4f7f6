/*
 * Copies each device orientation reading, in degrees, into the camera activity's orientation
 * field, where decodeRotatedBitmap reads it to rotate the saved photo.
 */
package com.cytanix.app.widgets.image.camera;

import android.content.Context;
import android.view.OrientationEventListener;

class CameraOrientationListener extends OrientationEventListener {

	final CytaNixCameraActivity activity;
	
	CameraOrientationListener(CytaNixCameraActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		activity.orientation = orientation;
	}
	
}
