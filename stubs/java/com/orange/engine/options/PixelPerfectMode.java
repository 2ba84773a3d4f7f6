// Stand-in for the orange engine's pixel-perfect mode: CHANGE_WIDTH keeps the desired size as the height and fits the width to the screen.
package com.orange.engine.options;

public enum PixelPerfectMode {
	CHANGE_WIDTH
}
