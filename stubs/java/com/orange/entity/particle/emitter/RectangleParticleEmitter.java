// Stand-in for the orange engine's rectangle emitter: random points in a rectangle around its centre.
package com.orange.entity.particle.emitter;

public class RectangleParticleEmitter {

	private final float mCenterX, mCenterY, mWidth, mHeight;

	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float[] getPosition() {
		return new float[] { mCenterX + ((float) Math.random() - 0.5f) * mWidth, mCenterY + ((float) Math.random() - 0.5f) * mHeight };
	}
}
