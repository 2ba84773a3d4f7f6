// Stand-in for the orange engine's draw handler: nothing is drawn, so the engine never calls it.
package com.orange.engine.handler;

import com.orange.engine.camera.Camera;
import com.orange.opengl.util.GLState;

public interface IDrawHandler {

	void onDraw(GLState pGLState, Camera pCamera);
}
