// Stand-in for the orange engine's expire initializer: a random lifetime within the given seconds.
package com.orange.entity.particle.modifier;

import com.orange.entity.IEntity;
import com.orange.entity.particle.Particle;
import com.orange.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {

	private final float mMinLifeTime, mMaxLifeTime;

	public ExpireParticleInitializer(float pMinLifeTime, float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		pParticle.mExpireTime = mMinLifeTime + (float) Math.random() * (mMaxLifeTime - mMinLifeTime);
	}
}
