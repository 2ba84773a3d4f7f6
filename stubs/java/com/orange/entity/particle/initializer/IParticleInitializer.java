// Stand-in for the orange engine's particle initializer: sets up a new particle.
package com.orange.entity.particle.initializer;

import com.orange.entity.IEntity;
import com.orange.entity.particle.Particle;

public interface IParticleInitializer<T extends IEntity> {

	void onInitializeParticle(Particle<T> pParticle);
}
