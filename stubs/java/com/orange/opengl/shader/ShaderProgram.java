// Stand-in for the orange engine's shader program: nothing is drawn.
package com.orange.opengl.shader;

public class ShaderProgram {
}
