// Stand-in for the orange engine's tiled region of a texture pack: source size, tile count and texture.
package com.orange.util.texturepack;

import com.orange.opengl.texture.ITexture;

public interface ITiledTexturePackTextureRegion {

	float getSourceWidth();

	float getSourceHeight();

	int getTileCount();

	ITexture getTexture();
}
