// Stand-in for the orange engine's line: an entity from its first point to its second; nothing is drawn.
package com.orange.entity.primitive;

import com.orange.entity.Entity;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {

	public Line(float pX1, float pY1, float pX2, float pY2, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
	}
}
