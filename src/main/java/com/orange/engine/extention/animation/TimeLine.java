/*
 * Stores key frames as a map from frame index to data, together with a sorted array of those
 * indexes that is rebuilt after every add or remove. The index array drives the first, last, next
 * and previous key lookups. The no-argument constructor leaves the array null until the first
 * addFrame.
 */
package com.orange.engine.extention.animation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class TimeLine<T> implements ITimeLine<T> {
	private int[] mIndexes;
	private HashMap<Integer, T> mFrames;

	public TimeLine() {
		this.mFrames = new HashMap<Integer, T>();
	}

	public TimeLine(HashMap<Integer, T> frames) {
		// HashMap.clone is shallow, so later changes to the caller's map don't affect this
		// timeline, but the frame objects themselves are shared.
		this.mFrames = (HashMap<Integer, T>)frames.clone();
		updateIndexes();
	}

	private void updateIndexes() {
		this.mIndexes = new int[this.mFrames.size()];
		Iterator<Map.Entry<Integer, T>> localIterator = this.mFrames.entrySet().iterator();
		int i = -1;
		while (localIterator.hasNext()) {
			i++;
			Map.Entry<Integer, T> entry = localIterator.next();
			this.mIndexes[i] = entry.getKey().intValue();
		}
		Arrays.sort(this.mIndexes);
	}

	/**
	 * An existing key is left untouched, so the first data stored for a frame index wins.
	 */
	@Override
	public void addFrame(int frameIndex, T frame) {
		if (this.mFrames.containsKey(Integer.valueOf(frameIndex)))
			return;
		this.mFrames.put(Integer.valueOf(frameIndex), frame);
		updateIndexes();
	}

	@Override
	public int[] getAllKeyFrameIndex() {
		// Returns the internal sorted array itself, so callers must not modify it.
		return this.mIndexes;
	}

	@Override
	public int getFirstFrameIndex() {
		if (getKeyFrameCount() == 0)
			return -1;
		return this.mIndexes[0];
	}

	@Override
	public int getFrameCount() {
		if (getKeyFrameCount() == 0)
			return 0;
		// The span is inclusive: keys 2 and 6 give 5.
		return getLastFrameIndex() - this.mIndexes[0] + 1;
	}

	protected HashMap<Integer, T> getHashMap() {
		return this.mFrames;
	}

	@Override
	public int getKeyFrameCount() {
		return this.mFrames.size();
	}

	@Override
	public int getLastFrameIndex() {
		if (getKeyFrameCount() == 0)
			return -1;
		return this.mIndexes[this.mIndexes.length - 1];
	}

	@Override
	public int getNextKeyFrameIndex( int frameIndex) {
		int i = -1;
		int[] indexes = getAllKeyFrameIndex();
		if (indexes != null)
			for (int j = indexes.length - 1; j >= 0; j--) {
				if (indexes[j] <= frameIndex)
					continue;
				i = indexes[j];
			}
		return i;
	}

	@Override
	public int getPreKeyFrameIndex(int frameIndex) {
		int i = -1;
		int[] indexes = getAllKeyFrameIndex();
		if (indexes != null) {
			int j = indexes.length;
			for (int k = 0; k < j; k++) {
				if (indexes[k] >= frameIndex)
					continue;
				i = indexes[k];
			}
		}
		return i;
	}

	@Override
	public void removeFrame(int frameIndex) {
		this.mFrames.remove(Integer.valueOf(frameIndex));
		updateIndexes();
	}
}
