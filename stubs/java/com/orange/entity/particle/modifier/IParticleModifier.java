// Stand-in for the orange engine's particle modifier: also changes a particle on each tick.
package com.orange.entity.particle.modifier;

import com.orange.entity.IEntity;
import com.orange.entity.particle.Particle;
import com.orange.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {

	void onUpdateParticle(Particle<T> pParticle);
}
