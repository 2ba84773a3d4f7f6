// Stand-in for the orange engine's OpenGL state: nothing is drawn, so it holds nothing.
package com.orange.opengl.util;

public class GLState {
}
