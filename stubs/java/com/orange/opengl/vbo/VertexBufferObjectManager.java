// Stand-in for the orange engine's vertex buffer manager: nothing is drawn, so it holds no buffers.
package com.orange.opengl.vbo;

public class VertexBufferObjectManager {
}
