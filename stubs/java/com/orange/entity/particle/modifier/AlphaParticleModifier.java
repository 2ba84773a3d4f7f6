// Stand-in for the orange engine's alpha modifier: fades a particle between two ages.
package com.orange.entity.particle.modifier;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.particle.Particle;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {

	private final float mFromTime, mToTime, mFromAlpha, mToAlpha;

	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		((Entity) pParticle.getEntity()).setAlpha(mFromAlpha);
	}

	@Override
	public void onUpdateParticle(Particle<T> pParticle) {
		float t = Math.max(0, Math.min(1, (pParticle.mSecondsElapsed - mFromTime) / (mToTime - mFromTime)));
		((Entity) pParticle.getEntity()).setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * t);
	}
}
