// Stand-in for the orange engine's alpha modifier: fades an entity from one alpha to another.
package com.orange.entity.modifier;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {

	private final float mFromAlpha, mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, null, null);
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	@Override
	protected void onStarted(IEntity pEntity) {
	}

	@Override
	protected void onProgress(float pPercentage, IEntity pEntity) {
		((Entity) pEntity).setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * pPercentage);
	}
}
