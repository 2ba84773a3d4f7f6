/*
 * Receives the captured JPEG bytes and has the activity rotate them and write them to photoPath.
 * It then either opens the cropper with the activity's shape and size or finishes with the path as
 * the result. Exceptions are only logged, leaving the activity open.
 */
package com.cytanix.app.widgets.image.camera;

import android.hardware.Camera;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.media.MediaNavigator;

class PictureTakenCallback implements Camera.PictureCallback  {

	final CytaNixCameraActivity activity;
	
	PictureTakenCallback(CytaNixCameraActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		try {
			activity.saveBitmap(data);
			if (activity.cropAfterCapture) {
				MediaNavigator.cropMedia(activity, 980, activity.cropCircle, true, activity.photoPath, activity.cropWidth, activity.cropHeight);
			} else {
				activity.finishWithResult(activity.photoPath);
			}
		} catch (Exception exception) {
			DebugUtil.printe("Exception", "Exception:" + exception);
		}
	}

}
