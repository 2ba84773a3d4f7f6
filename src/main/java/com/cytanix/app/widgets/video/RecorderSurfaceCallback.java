/*
 * Ties the camera recorder to its preview surface. When the surface is created it stores the
 * holder, opens the camera, starts the preview and makes a fresh MediaRecorder. When the surface
 * is destroyed it notifies the camera callback and then releases everything.
 */
package com.cytanix.app.widgets.video;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import cn.cytanix.nemo.util.debug.DebugUtil;

class RecorderSurfaceCallback implements SurfaceHolder.Callback {
	final CameraRecorder host;

	RecorderSurfaceCallback(CameraRecorder host) {
		this.host = host;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		host.surfaceHolder = holder;
		host.openCamera();
		// openCamera can leave camera null; the preview is then skipped, but a MediaRecorder is
		// still created.
		if (host.camera != null) {
			host.startPreview();
		}
		host.mediaRecorder = new MediaRecorder();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		DebugUtil.printd("CytanixVideo", "surfaceDestroyed");
		// The callback runs before releaseAll, while the host's resources still exist.
		if (host.cameraCallback != null) {
			host.cameraCallback.onComplete();
		}
		host.releaseAll();
	}
}
