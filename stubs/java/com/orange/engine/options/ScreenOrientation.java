// Stand-in for the orange engine's screen orientation option.
package com.orange.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
