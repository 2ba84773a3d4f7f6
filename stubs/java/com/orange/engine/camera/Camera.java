// Stand-in for the orange engine's camera: the visible rectangle of the scene; nothing is drawn.
package com.orange.engine.camera;

import com.orange.input.touch.TouchEvent;
import com.orange.opengl.util.GLState;

public class Camera {

	private final float mX, mY, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** Nothing is drawn. */
	public void onApplyCameraSceneMatrix(GLState pGLState) {
	}

	public void convertSceneToCameraSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		pSceneTouchEvent.set(pSceneTouchEvent.getX() - mX, pSceneTouchEvent.getY() - mY);
	}

	public void convertCameraSceneToSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		pSceneTouchEvent.set(pSceneTouchEvent.getX() + mX, pSceneTouchEvent.getY() + mY);
	}
}
