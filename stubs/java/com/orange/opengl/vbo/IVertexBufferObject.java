// Stand-in for the orange engine's vertex buffer object: nothing is drawn, so it has no vertices.
package com.orange.opengl.vbo;

public interface IVertexBufferObject {
}
