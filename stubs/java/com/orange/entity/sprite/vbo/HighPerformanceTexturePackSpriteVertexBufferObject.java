// Stand-in for the orange engine's texture-pack sprite vertex buffer: nothing is drawn, so no vertices are made.
package com.orange.entity.sprite.vbo;

import com.orange.entity.sprite.TexturePackSprite;
import com.orange.opengl.vbo.DrawType;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class HighPerformanceTexturePackSpriteVertexBufferObject implements ITexturePackTiledSpriteVertexBufferObject {

	public HighPerformanceTexturePackSpriteVertexBufferObject(VertexBufferObjectManager pVertexBufferObjectManager, int pCapacity,
			DrawType pDrawType, boolean pAutoDispose, VertexBufferObjectAttributes pAttributes) {
	}

	@Override
	public void onUpdateVertices(TexturePackSprite pSprite) {
	}
}
