// Stand-in for the orange engine's texture region: a rectangle of a texture.
package com.orange.opengl.texture.region;

import com.orange.opengl.texture.ITexture;

public class TextureRegion {

	private final ITexture mTexture;
	private final float mWidth, mHeight;

	public TextureRegion(ITexture pTexture, float pX, float pY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
