// Stand-in for the orange engine's texture-pack sprite vertex buffer: nothing is drawn.
package com.orange.entity.sprite.vbo;

import com.orange.entity.sprite.TexturePackSprite;
import com.orange.opengl.vbo.IVertexBufferObject;

public interface ITexturePackTiledSpriteVertexBufferObject extends IVertexBufferObject {

	void onUpdateVertices(TexturePackSprite pSprite);
}
