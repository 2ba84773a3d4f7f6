// Stand-in for the orange engine's font: a glyph cell size for laying out text; nothing is drawn.
package com.orange.opengl.font;

public interface IFont {

	float getLineHeight();
}
