// Stand-in for the orange engine's vertex buffer usage hint.
package com.orange.opengl.vbo;

public enum DrawType {
	STATIC
}
