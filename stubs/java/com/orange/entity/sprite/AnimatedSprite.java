// Stand-in for the orange engine's animated sprite: steps through tiles on the engine's clock and calls its animation listener.
package com.orange.entity.sprite;

import com.orange.opengl.shader.ShaderProgram;
import com.orange.opengl.vbo.IVertexBufferObject;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;
import com.orange.util.texturepack.ITiledTexturePackTextureRegion;

public class AnimatedSprite extends TiledSprite {

	private IAnimationData mAnimationData;
	private IAnimationListener mListener;
	private boolean mRunning;
	private int mFrame, mLoopsLeft;
	private long mFrameElapsed;

	public AnimatedSprite(float pX, float pY, String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, RegionRes.getRegion(pRegionName), pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTexturePackTextureRegion pTextureRegion,
			IVertexBufferObject pVertexBufferObject, ShaderProgram pShaderProgram) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObject, pShaderProgram);
	}

	/** Loops over all tiles of the region, each shown for the given milliseconds. */
	public void animate(long pFrameDurationEach) {
		animate(new long[] { pFrameDurationEach }, 0, mTextureRegion.getTileCount() - 1, true, null);
	}

	/** Plays the tiles from first to last; a single duration applies to every tile. */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop, IAnimationListener pListener) {
		int count = pLastTileIndex - pFirstTileIndex + 1;
		long[] durations = new long[count];
		int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pFrameDurations[pFrameDurations.length == 1 ? 0 : i];
			frames[i] = pFirstTileIndex + i;
		}
		animate(new AnimationData(durations, frames, pLoop ? IAnimationData.LOOP_CONTINUOUS : 0), pListener);
	}

	private void animate(IAnimationData pAnimationData, IAnimationListener pListener) {
		mAnimationData = pAnimationData;
		mListener = pListener;
		mFrame = 0;
		mFrameElapsed = 0;
		mLoopsLeft = pAnimationData.getLoopCount();
		mRunning = true;
		setCurrentTileIndex(pAnimationData.getFrames()[0]);
		if (mListener != null) {
			mListener.onAnimationStarted(this, mLoopsLeft);
		}
	}

	public void stopAnimation() {
		mRunning = false;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mRunning) {
			mFrameElapsed += (long) (pSecondsElapsed * 1000);
			long[] durations = mAnimationData.getFrameDurations();
			int[] frames = mAnimationData.getFrames();
			while (mRunning && mFrameElapsed >= durations[mFrame]) {
				mFrameElapsed -= durations[mFrame];
				int old = mFrame;
				if (mFrame + 1 < frames.length) {
					mFrame++;
				} else if (mLoopsLeft != 0) {
					if (mLoopsLeft > 0) {
						mLoopsLeft--;
					}
					if (mListener != null) {
						mListener.onAnimationLoopFinished(this, mLoopsLeft, mAnimationData.getLoopCount());
					}
					mFrame = 0;
				} else {
					mRunning = false;
					if (mListener != null) {
						mListener.onAnimationFinished(this);
					}
					break;
				}
				setCurrentTileIndex(frames[mFrame]);
				if (mListener != null) {
					mListener.onAnimationFrameChanged(this, old, mFrame);
				}
				if (durations[mFrame] <= 0) {
					break;
				}
			}
		}
		super.onUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
