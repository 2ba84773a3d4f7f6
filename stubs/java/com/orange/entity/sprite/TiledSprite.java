// Stand-in for the orange engine's tiled sprite: a sprite showing one tile of its region at a time.
package com.orange.entity.sprite;

import com.orange.opengl.shader.ShaderProgram;
import com.orange.opengl.vbo.IVertexBufferObject;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.texturepack.ITiledTexturePackTextureRegion;

public class TiledSprite extends Sprite {

	private int mCurrentTileIndex;

	public TiledSprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public TiledSprite(float pX, float pY, float pWidth, float pHeight, ITiledTexturePackTextureRegion pTextureRegion,
			IVertexBufferObject pVertexBufferObject, ShaderProgram pShaderProgram) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObject, pShaderProgram);
	}

	public ITiledTexturePackTextureRegion getTiledTextureRegion() {
		return mTextureRegion;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}
}
