// Stand-in for the orange engine's sprite: an entity the size of its texture region, with flip flags; nothing is drawn.
package com.orange.entity.sprite;

import com.orange.entity.shape.RectangularShape;
import com.orange.opengl.shader.ShaderProgram;
import com.orange.opengl.vbo.IVertexBufferObject;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.opengl.vbo.attribute.VertexBufferObjectAttributes;
import com.orange.util.texturepack.ITiledTexturePackTextureRegion;

public class Sprite extends RectangularShape {

	public static final VertexBufferObjectAttributes VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT = new VertexBufferObjectAttributes();

	protected final ITiledTexturePackTextureRegion mTextureRegion;
	private final IVertexBufferObject mVertexBufferObject;
	protected boolean mFlippedHorizontal, mFlippedVertical;

	public Sprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getSourceWidth(), pTextureRegion.getSourceHeight(), pTextureRegion, null, null);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITiledTexturePackTextureRegion pTextureRegion,
			IVertexBufferObject pVertexBufferObject, ShaderProgram pShaderProgram) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
		mVertexBufferObject = pVertexBufferObject;
	}

	public IVertexBufferObject getVertexBufferObject() {
		return mVertexBufferObject;
	}

	/** Nothing is drawn, so there are no vertices to update. */
	protected void onUpdateVertices() {
	}

	public void setFlipped(boolean pFlippedHorizontal, boolean pFlippedVertical) {
		mFlippedHorizontal = pFlippedHorizontal;
		mFlippedVertical = pFlippedVertical;
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	public void setFlippedVertical(boolean pFlippedVertical) {
		mFlippedVertical = pFlippedVertical;
	}
}
