// Stand-in for the orange engine's easing function: maps elapsed time to a 0..1 progress.
package com.orange.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
