// Stand-in for the orange engine's move-by modifier: moves an entity by an offset over its duration.
package com.orange.entity.modifier;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;

public class MoveByModifier extends DurationEntityModifier {

	private final float mOffsetX, mOffsetY;
	private float mStartX, mStartY;

	public MoveByModifier(float pDuration, float pOffsetX, float pOffsetY) {
		super(pDuration, null, null);
		mOffsetX = pOffsetX;
		mOffsetY = pOffsetY;
	}

	@Override
	protected void onStarted(IEntity pEntity) {
		mStartX = pEntity.getX();
		mStartY = pEntity.getY();
	}

	@Override
	protected void onProgress(float pPercentage, IEntity pEntity) {
		((Entity) pEntity).setPosition(mStartX + mOffsetX * pPercentage, mStartY + mOffsetY * pPercentage);
	}
}
