// Stand-in for the orange engine's vertex attribute layout: nothing is drawn, so it holds none.
package com.orange.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
