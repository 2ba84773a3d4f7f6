// Stand-in for the orange engine's animation data: tiles, how long each shows, and the loop count.
package com.orange.entity.sprite;

public interface IAnimationData {

	/** Loop count for an animation that repeats until stopped. */
	int LOOP_CONTINUOUS = -1;

	long[] getFrameDurations();

	int[] getFrames();

	/** The number of repeats after the first pass, or LOOP_CONTINUOUS. */
	int getLoopCount();
}
