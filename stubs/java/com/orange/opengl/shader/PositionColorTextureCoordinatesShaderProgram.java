// Stand-in for the orange engine's default sprite shader: nothing is drawn.
package com.orange.opengl.shader;

public class PositionColorTextureCoordinatesShaderProgram extends ShaderProgram {

	private static final PositionColorTextureCoordinatesShaderProgram INSTANCE = new PositionColorTextureCoordinatesShaderProgram();

	public static PositionColorTextureCoordinatesShaderProgram getInstance() {
		return INSTANCE;
	}
}
