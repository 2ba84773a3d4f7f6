// Stand-in for the orange engine's texture: its size in pixels.
package com.orange.opengl.texture;

public interface ITexture {

	int getWidth();

	int getHeight();
}
