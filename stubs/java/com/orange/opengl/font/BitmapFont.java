// Stand-in for the orange engine's bitmap font (.fnt): a fixed line height; nothing is drawn.
package com.orange.opengl.font;

import com.orange.opengl.texture.TextureManager;
import com.orange.util.file.IFileManage;

public class BitmapFont implements IFont {

	private static final float LINE_HEIGHT = 32;

	public BitmapFont(TextureManager pTextureManager, IFileManage pFileManage, String pPath) {
	}

	/** Nothing to load: no glyph is drawn. */
	public void load() {
	}

	@Override
	public float getLineHeight() {
		return LINE_HEIGHT;
	}
}
