// Stand-in for the orange engine's animation point.
package com.orange.engine.extention.animation;

public class PointF {

	public final float x, y;

	public PointF(float pX, float pY) {
		x = pX;
		y = pY;
	}
}
