// Stand-in for the orange engine's scale modifier: scales a particle between two ages.
package com.orange.entity.particle.modifier;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.particle.Particle;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {

	private final float mFromTime, mToTime, mFromScale, mToScale;

	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		((Entity) pParticle.getEntity()).setScale(mFromScale);
	}

	@Override
	public void onUpdateParticle(Particle<T> pParticle) {
		float t = Math.max(0, Math.min(1, (pParticle.mSecondsElapsed - mFromTime) / (mToTime - mFromTime)));
		((Entity) pParticle.getEntity()).setScale(mFromScale + (mToScale - mFromScale) * t);
	}
}
