// Stand-in for the orange engine's key-frame timeline interface (TimeLine and TileIndexTimeLine implement it).
package com.orange.engine.extention.animation;

public interface ITimeLine<T> {

	PointF LOCATION_DEFAULT = new PointF(0, 0);

	void addFrame(int pFrameIndex, T pFrame);

	void removeFrame(int pFrameIndex);

	int[] getAllKeyFrameIndex();

	int getKeyFrameCount();

	int getFrameCount();

	int getFirstFrameIndex();

	int getLastFrameIndex();

	int getNextKeyFrameIndex(int pFrameIndex);

	int getPreKeyFrameIndex(int pFrameIndex);

	T[] getAllFrameData();

	T[] getDistinctData();

	T getFrameData(int pFrameIndex);

	T getFirstFrameData();

	T getLastFrameData();

	T getNextKeyFrameData(int pFrameIndex);

	T getPreKeyFrameData(int pFrameIndex);
}
