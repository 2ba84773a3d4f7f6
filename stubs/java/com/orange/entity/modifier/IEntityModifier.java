// Stand-in for the orange engine's entity modifier: changes an entity over time on the engine's clock.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;

public interface IEntityModifier {

	void onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	interface IEntityModifierListener {

		void onModifierFinished(IEntityModifier pModifier, IEntity pEntity);
	}
}
