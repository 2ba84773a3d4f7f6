/*
 * A plain rectangle that serves as a scroll-bar thumb; the constructor passes position, size and
 * the vertex buffer manager straight to Rectangle.
 */
package com.orange.entity.container.scroll;

import com.orange.entity.primitive.Rectangle;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class OgScrollBar extends Rectangle {

    public OgScrollBar(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }

}
