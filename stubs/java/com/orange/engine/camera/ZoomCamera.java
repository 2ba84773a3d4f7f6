// Stand-in for the orange engine's zoom camera (zoom draws nothing here, so it is a plain camera).
package com.orange.engine.camera;

public class ZoomCamera extends Camera {

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
