// Stand-in for the orange engine's timed modifier: eases progress from 0 to 1 over its duration, then calls its listener.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.EaseLinear;
import com.orange.util.modifier.ease.IEaseFunction;

abstract class DurationEntityModifier implements IEntityModifier {

	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	DurationEntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mListener = pListener;
		mEaseFunction = pEaseFunction != null ? pEaseFunction : EaseLinear.getInstance();
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			onStarted(pEntity);
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onProgress(mDuration <= 0 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration), pEntity);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onFinished(pEntity);
			if (mListener != null) {
				mListener.onModifierFinished(this, pEntity);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	protected abstract void onStarted(IEntity pEntity);

	protected abstract void onProgress(float pPercentage, IEntity pEntity);

	protected void onFinished(IEntity pEntity) {
	}
}
