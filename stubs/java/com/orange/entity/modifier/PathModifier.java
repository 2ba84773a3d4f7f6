// Stand-in for the orange engine's path modifier: moves an entity along way points at even speed, calling its path listener.
package com.orange.entity.modifier;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.util.modifier.ease.IEaseFunction;

public class PathModifier extends DurationEntityModifier {

	private final Path mPath;
	private final IPathModifierListener mPathListener;
	private int mWaypoint = -1;

	public PathModifier(float pDuration, Path pPath, IEntityModifierListener pListener, IPathModifierListener pPathListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		mPath = pPath;
		mPathListener = pPathListener;
	}

	@Override
	protected void onStarted(IEntity pEntity) {
		if (mPathListener != null) {
			mPathListener.onPathStarted(this, pEntity);
		}
	}

	@Override
	protected void onProgress(float pPercentage, IEntity pEntity) {
		int segments = mPath.mCount - 1;
		if (segments < 1) {
			return;
		}
		float distance = pPercentage * mPath.getLength();
		int segment = 0;
		while (segment < segments - 1 && distance > mPath.segmentLength(segment)) {
			distance -= mPath.segmentLength(segment);
			segment++;
		}
		while (mWaypoint < segment) {
			if (mWaypoint >= 0 && mPathListener != null) {
				mPathListener.onPathWaypointFinished(this, pEntity, mWaypoint);
			}
			mWaypoint++;
			if (mPathListener != null) {
				mPathListener.onPathWaypointStarted(this, pEntity, mWaypoint);
			}
		}
		float length = mPath.segmentLength(segment);
		float t = length == 0 ? 1 : Math.min(1, distance / length);
		((Entity) pEntity).setPosition(mPath.mXs[segment] + (mPath.mXs[segment + 1] - mPath.mXs[segment]) * t,
				mPath.mYs[segment] + (mPath.mYs[segment + 1] - mPath.mYs[segment]) * t);
	}

	@Override
	protected void onFinished(IEntity pEntity) {
		if (mPathListener != null) {
			if (mWaypoint >= 0) {
				mPathListener.onPathWaypointFinished(this, pEntity, mWaypoint);
			}
			mPathListener.onPathFinished(this, pEntity);
		}
	}

	public static class Path {

		final float[] mXs, mYs;
		int mCount;

		public Path(int pLength) {
			mXs = new float[pLength];
			mYs = new float[pLength];
		}

		public Path to(float pX, float pY) {
			mXs[mCount] = pX;
			mYs[mCount] = pY;
			mCount++;
			return this;
		}

		float segmentLength(int pSegment) {
			return (float) Math.hypot(mXs[pSegment + 1] - mXs[pSegment], mYs[pSegment + 1] - mYs[pSegment]);
		}

		float getLength() {
			float length = 0;
			for (int i = 0; i < mCount - 1; i++) {
				length += segmentLength(i);
			}
			return length;
		}
	}

	public interface IPathModifierListener {

		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
