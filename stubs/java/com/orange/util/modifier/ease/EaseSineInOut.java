// Stand-in for the orange engine's sine in-out easing: slow start, slow end.
package com.orange.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {

	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	public static EaseSineInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return (float) (0.5 - 0.5 * Math.cos(Math.PI * pSecondsElapsed / pDuration));
	}
}
