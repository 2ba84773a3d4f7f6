// Stand-in for the orange engine's velocity initializer: a random velocity within the given ranges.
package com.orange.entity.particle.initializer;

import com.orange.entity.IEntity;
import com.orange.entity.particle.Particle;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	private final float mMinVelocityX, mMaxVelocityX, mMinVelocityY, mMaxVelocityY;

	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		pParticle.mVelocityX = mMinVelocityX + (float) Math.random() * (mMaxVelocityX - mMinVelocityX);
		pParticle.mVelocityY = mMinVelocityY + (float) Math.random() * (mMaxVelocityY - mMinVelocityY);
	}
}
