package com.orange.entity.sprite;

import com.orange.entity.sprite.vbo.HighPerformanceTexturePackSpriteVertexBufferObject;
import com.orange.entity.sprite.vbo.ITexturePackTiledSpriteVertexBufferObject;
import com.orange.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import com.orange.opengl.shader.ShaderProgram;
import com.orange.opengl.vbo.DrawType;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;
import com.orange.util.texturepack.ITiledTexturePackTextureRegion;

/**
 * An animated sprite drawn from a tiled texture-pack region. Its vertex buffer is an
 * ITexturePackTiledSpriteVertexBufferObject, which builds the vertices from this sprite's state.
 * Constructors without a VBO create a HighPerformanceTexturePackSpriteVertexBufferObject.
 * Constructors without a draw type use DrawType.STATIC, and those without a shader use
 * PositionColorTextureCoordinatesShaderProgram.
 */
public class TexturePackSprite extends AnimatedSprite
{

	public TexturePackSprite(float pX, float pY, String textureName, VertexBufferObjectManager vertexBufferObjectManager)
	{
		// The region is looked up by name. If the lookup returns null, this chain fails with a
		// NullPointerException when getSourceWidth is called during construction.
		this(pX, pY, RegionRes.getRegion(textureName), vertexBufferObjectManager);
	}

	public TexturePackSprite(float pX, float pY, float pWidth, float pHeight, String textureName,
			VertexBufferObjectManager vertexBufferObjectManager)
	{
        // If the name lookup returns null, this chain fails with a NullPointerException at
        // getTileCount while the VBO is being built.
        this(pX, pY, pWidth, pHeight, RegionRes.getRegion(textureName), vertexBufferObjectManager);

	}

	/**
	 * create using default shader program (PositionColorTextureCoordinatesShaderProgram) and other default values
	 * @param pX x
	 * @param pY y
	 * @param pTextureRegion
	 * @param vertexBufferObjectManager
	 */
	public TexturePackSprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager)
	{
		this(pX, pY, pTextureRegion, vertexBufferObjectManager, DrawType.STATIC);
	}

	/**
	 * create using default shader program (PositionColorTextureCoordinatesShaderProgram) and other default values
	 * @param pX x
	 * @param pY y
	 * @param pWidht width
	 * @param pHeight height
	 * @param pTextureRegion
	 * @param vertexBufferObjectManager
	 */
	public TexturePackSprite(float pX, float pY, float pWidht, float pHeight, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager)
	{
        this(pX, pY, pWidht, pHeight, pTextureRegion, vertexBufferObjectManager, DrawType.STATIC);
	}

	/**
	 * create using static draw type
	 * @param pX x
	 * @param pY y
	 * @param pTextureRegion
	 * @param vertexBufferObjectManager
	 * @param pShaderProgram
	 */
	public TexturePackSprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, ShaderProgram pShaderProgram)
	{
		this(pX, pY, pTextureRegion, vertexBufferObjectManager, DrawType.STATIC, pShaderProgram);
	}

	/**
	 * create using static draw type
	 * @param pX x
	 * @param pY y
	 * @param pWidth width
	 * @param pHeight height
	 * @param pTextureRegion
	 * @param vertexBufferObjectManager
	 * @param pShaderProgram
	 */
	public TexturePackSprite(float pX, float pY, float pWidth, float pHeight, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, ShaderProgram pShaderProgram)
	{
		this(pX, pY, pWidth, pHeight, pTextureRegion, vertexBufferObjectManager, DrawType.STATIC, pShaderProgram);
	}

	/**
	 * create using default shader program (PositionColorTextureCoordinatesShaderProgram)
	 * @param pX x
	 * @param pY y
	 * @param pTextureRegion
	 * @param vertexBufferObjectManager
	 * @param pDrawType
	 */
	public TexturePackSprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, DrawType pDrawType)
	{
		// With no size given, the sprite takes the region's source width and height.
		this(pX, pY, pTextureRegion.getSourceWidth(), pTextureRegion.getSourceHeight(), pTextureRegion, vertexBufferObjectManager, pDrawType);
	}

	/**
	 * create using default shader program (PositionColorTextureCoordinatesShaderProgram)
	 * @param pX x
	 * @param pY y
	 * @param pWidht width
	 * @param pHeight height
	 * @param pTextureRegion
	 * @param vertexBufferObjectManager
	 * @param pDrawType
	 */
	public TexturePackSprite(float pX, float pY, float pWidht, float pHeight, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, DrawType pDrawType)
    {
        // The buffer holds every tile of the region at once, sized at 30 entries per tile; a
        // region with 4 tiles gets a capacity of 4 * 30 = 120. The same sizing is repeated at the
        // other two default-VBO constructors and must change with them.
        this(pX, pY, pWidht, pHeight, pTextureRegion,
                new HighPerformanceTexturePackSpriteVertexBufferObject(vertexBufferObjectManager, pTextureRegion.getTileCount() * 30, pDrawType, true, Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT));
    }

	/**
	 * create using default vbo (HighPerformanceTexturePackSpriteVertexBufferObject)
	 * @param pX x
	 * @param pY y
	 * @param pTextureRegion
	 * @param vertexBufferObjectManager
	 * @param pDrawType
	 * @param pShaderProgram
	 */
	public TexturePackSprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, DrawType pDrawType, ShaderProgram pShaderProgram)
	{
		// Same sizing as the width/height variant: tile count times 30, so the buffer grows with
		// the number of tiles in the region.
		this(pX, pY, pTextureRegion,
                new HighPerformanceTexturePackSpriteVertexBufferObject(vertexBufferObjectManager, pTextureRegion.getTileCount() * 30, pDrawType, true, Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT),
                pShaderProgram);
	}

	/**
	 * create using default vbo (HighPerformanceTexturePackSpriteVertexBufferObject)
	 * @param pX x
	 * @param pY y
	 * @param pWidth width
	 * @param pHeight height
	 * @param pTextureRegion
	 * @param vertexBufferObjectManager
	 * @param pDrawType
	 * @param pShaderProgram
	 */
	public TexturePackSprite(float pX, float pY, float pWidth, float pHeight, ITiledTexturePackTextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, DrawType pDrawType, ShaderProgram pShaderProgram)
	{
		// Same sizing as the other default-VBO constructors: tile count times 30.
		this(pX, pY, pWidth, pHeight, pTextureRegion,
                new HighPerformanceTexturePackSpriteVertexBufferObject(vertexBufferObjectManager, pTextureRegion.getTileCount() * 30, pDrawType, true, Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT),
                pShaderProgram);
	}

	public TexturePackSprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, ITexturePackTiledSpriteVertexBufferObject pTexturePackTiledSpriteVertexBufferObject)
    {
        this(pX, pY, pTextureRegion, pTexturePackTiledSpriteVertexBufferObject, PositionColorTextureCoordinatesShaderProgram.getInstance());
    }

    public TexturePackSprite(float pX, float pY, ITiledTexturePackTextureRegion pTextureRegion, ITexturePackTiledSpriteVertexBufferObject pTexturePackTiledSpriteVertexBufferObject, ShaderProgram pShaderProgram)
    {
        // With no size given, the sprite takes the region's source width and height, as in the
        // DrawType variant.
        this(pX, pY, pTextureRegion.getSourceWidth(), pTextureRegion.getSourceHeight(), pTextureRegion, pTexturePackTiledSpriteVertexBufferObject, pShaderProgram);
    }

	public TexturePackSprite(float pX, float pY, float pWidth, float pHeight, ITiledTexturePackTextureRegion pTextureRegion, ITexturePackTiledSpriteVertexBufferObject pTexturePackTiledSpriteVertexBufferObject)
    {
        this(pX, pY, pWidth, pHeight, pTextureRegion, pTexturePackTiledSpriteVertexBufferObject, PositionColorTextureCoordinatesShaderProgram.getInstance());
    }

    public TexturePackSprite(float pX, float pY, float pWidth, float pHeight, ITiledTexturePackTextureRegion pTextureRegion, ITexturePackTiledSpriteVertexBufferObject pTexturePackTiledSpriteVertexBufferObject, ShaderProgram pShaderProgram)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion, pTexturePackTiledSpriteVertexBufferObject, pShaderProgram);
	}

	@Override
    public ITiledTexturePackTextureRegion getTiledTextureRegion()
	{
		// The cast holds because every constructor accepts only an ITiledTexturePackTextureRegion.
		return this.mTextureRegion;
	}


    @Override
    public ITexturePackTiledSpriteVertexBufferObject getVertexBufferObject()
    {
        // The cast holds because every constructor path supplies an
        // ITexturePackTiledSpriteVertexBufferObject.
        return (ITexturePackTiledSpriteVertexBufferObject)super.getVertexBufferObject();
    }

    @Override
    protected void onUpdateVertices()
    {
        // Vertex generation is handed to the VBO with this sprite passed in, so it can read size,
        // flip state and the tiled region from it.
        this.getVertexBufferObject().onUpdateVertices(this);
    }

    @Override
    public void setFlipped(boolean pFlippedHorizontal, boolean pFlippedVertical)
    {
        // Vertices are rebuilt only when a flag actually changes; the else branch still passes the
        // call on to super but skips the rebuild.
        if ((this.mFlippedHorizontal != pFlippedHorizontal)
                || (this.mFlippedVertical != pFlippedVertical))
        {
            super.setFlipped(pFlippedHorizontal, pFlippedVertical);
            // This must run after super.setFlipped so the VBO reads the new flip flags from this
            // sprite; calling it first would rebuild the vertices with the old orientation.
            this.onUpdateVertices();
        }
        else
            super.setFlipped(pFlippedHorizontal, pFlippedVertical);
    }

    @Override
    public void setFlippedHorizontal(boolean pFlippedHorizontal)
    {
        if (this.mFlippedHorizontal != pFlippedHorizontal)
        {
            super.setFlippedHorizontal(pFlippedHorizontal);
            // This runs after the superclass stores the new flag, because the VBO reads the flag
            // from this sprite.
            this.onUpdateVertices();
        }
        else
            super.setFlippedHorizontal(pFlippedHorizontal);
    }

    @Override
    public void setFlippedVertical(boolean pFlippedVertical)
    {
        if (this.mFlippedVertical != pFlippedVertical)
        {
            super.setFlippedVertical(pFlippedVertical);
            // This runs after the superclass stores the new flag, for the same reason as the
            // horizontal case.
            this.onUpdateVertices();
        }
        else
            super.setFlippedVertical(pFlippedVertical);
    }

}
