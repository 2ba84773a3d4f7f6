// Stand-in for the orange engine's texture manager: nothing is drawn, so no texture reaches a GPU.
package com.orange.opengl.texture;

public class TextureManager {
}
