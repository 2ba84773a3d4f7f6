// Stand-in for the orange engine's animation scale.
package com.orange.engine.extention.animation;

public class Scale {

	public final float scaleX, scaleY;

	public Scale(float pScale) {
		scaleX = pScale;
		scaleY = pScale;
	}
}
