// Stand-in for the orange engine's options: camera class, orientation, pixel-perfect mode and desired size.
package com.orange.engine.options;

import com.orange.engine.camera.Camera;

public class PixelPerfectEngineOptions {

	private final Class<? extends Camera> mCameraClass;
	private ScreenOrientation mScreenOrientation;
	private PixelPerfectMode mPixelPerfectMode;
	private float mDesiredSize;

	public PixelPerfectEngineOptions(Class<? extends Camera> pCameraClass) {
		mCameraClass = pCameraClass;
	}

	public Class<? extends Camera> getCameraClass() {
		return mCameraClass;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public void setScreenOrientation(ScreenOrientation pScreenOrientation) {
		mScreenOrientation = pScreenOrientation;
	}

	public PixelPerfectMode getPixelPerfectMode() {
		return mPixelPerfectMode;
	}

	public void setPixelPerfectMode(PixelPerfectMode pPixelPerfectMode) {
		mPixelPerfectMode = pPixelPerfectMode;
	}

	public float getDesiredSize() {
		return mDesiredSize;
	}

	public void setDesiredSize(float pDesiredSize) {
		mDesiredSize = pDesiredSize;
	}
}
