// Stand-in for the orange engine's rectangle: a coloured rectangle entity; nothing is drawn.
package com.orange.entity.primitive;

import com.orange.entity.shape.RectangularShape;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends RectangularShape {

	public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
