// Stand-in for the orange engine's particle: an entity with a velocity, an age and a lifetime.
package com.orange.entity.particle;

import com.orange.entity.IEntity;

public class Particle<T extends IEntity> {

	private final T mEntity;
	public float mVelocityX, mVelocityY, mSecondsElapsed;
	/** Seconds until the particle expires; 0 lives on. */
	public float mExpireTime;

	Particle(T pEntity) {
		mEntity = pEntity;
	}

	public T getEntity() {
		return mEntity;
	}
}
