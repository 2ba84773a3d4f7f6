// Stand-in for the orange engine's particle system: on the engine's clock it emits, moves, ages and expires particles (children the size of the region); nothing is drawn.
package com.orange.entity.particle;

import com.orange.entity.Entity;
import com.orange.entity.particle.emitter.RectangleParticleEmitter;
import com.orange.entity.particle.initializer.IParticleInitializer;
import com.orange.entity.particle.modifier.IParticleModifier;
import com.orange.opengl.texture.region.TextureRegion;
import com.orange.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class SpriteParticleSystem extends Entity {

	private final RectangleParticleEmitter mEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer<Entity>> mInitializers = new ArrayList<IParticleInitializer<Entity>>();
	private final ArrayList<IParticleModifier<Entity>> mModifiers = new ArrayList<IParticleModifier<Entity>>();
	private final ArrayList<Particle<Entity>> mParticles = new ArrayList<Particle<Entity>>();
	private float mParticlesDue;

	public SpriteParticleSystem(RectangleParticleEmitter pEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		mEmitter = pEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(IParticleInitializer<Entity> pInitializer) {
		mInitializers.add(pInitializer);
	}

	public void addParticleModifier(IParticleModifier<Entity> pModifier) {
		mModifiers.add(pModifier);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (Particle<Entity> particle : new ArrayList<Particle<Entity>>(mParticles)) {
			particle.mSecondsElapsed += pSecondsElapsed;
			if (particle.mExpireTime > 0 && particle.mSecondsElapsed >= particle.mExpireTime) {
				mParticles.remove(particle);
				detachChild(particle.getEntity());
				continue;
			}
			Entity entity = particle.getEntity();
			entity.setPosition(entity.getX() + particle.mVelocityX * pSecondsElapsed, entity.getY() + particle.mVelocityY * pSecondsElapsed);
			for (IParticleModifier<Entity> modifier : mModifiers) {
				modifier.onUpdateParticle(particle);
			}
		}
		mParticlesDue += pSecondsElapsed * (mRateMinimum + (float) Math.random() * (mRateMaximum - mRateMinimum));
		while (mParticlesDue >= 1 && mParticles.size() < mParticlesMaximum) {
			mParticlesDue--;
			float[] position = mEmitter.getPosition();
			Entity entity = new Entity(position[0] - mTextureRegion.getWidth() / 2, position[1] - mTextureRegion.getHeight() / 2,
					mTextureRegion.getWidth(), mTextureRegion.getHeight());
			Particle<Entity> particle = new Particle<Entity>(entity);
			for (IParticleInitializer<Entity> initializer : mInitializers) {
				initializer.onInitializeParticle(particle);
			}
			for (IParticleModifier<Entity> modifier : mModifiers) {
				modifier.onInitializeParticle(particle);
			}
			mParticles.add(particle);
			attachChild(entity);
		}
		mParticlesDue = Math.min(mParticlesDue, 1);
		super.onUpdate(pSecondsElapsed);
	}
}
