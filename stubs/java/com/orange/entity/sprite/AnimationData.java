// Stand-in for the orange engine's animation data.
package com.orange.entity.sprite;

public class AnimationData implements IAnimationData {

	private final long[] mFrameDurations;
	private final int[] mFrames;
	private final int mLoopCount;

	public AnimationData(long[] pFrameDurations, int[] pFrames, int pLoopCount) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = pLoopCount;
	}

	@Override
	public long[] getFrameDurations() {
		return mFrameDurations;
	}

	@Override
	public int[] getFrames() {
		return mFrames;
	}

	@Override
	public int getLoopCount() {
		return mLoopCount;
	}
}
