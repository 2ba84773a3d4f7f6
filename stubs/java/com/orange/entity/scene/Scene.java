// Stand-in for the orange engine's scene: the root entity of a screen, created and run by the engine, with its lifecycle callbacks.
package com.orange.entity.scene;

import com.orange.content.SceneBundle;
import com.orange.engine.Engine;
import com.orange.entity.Entity;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Scene extends Entity {

	private Engine mEngine;

	/** Called by the engine before onSceneCreate: the scene takes the camera's size. */
	public void attachEngine(Engine pEngine) {
		mEngine = pEngine;
		setSize(pEngine.getCamera().getWidth(), pEngine.getCamera().getHeight());
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void onSceneCreate(SceneBundle pBundle) {
	}

	public void onSceneResume() {
	}

	public void onSceneResult(int pRequestCode, int pResultCode, SceneBundle pBundle) {
	}

	/** Returns whether the key was used. */
	public boolean onKeyDown(int pKeyCode) {
		return false;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		return onTouch(pSceneTouchEvent, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		mEngine.startScene(pSceneClass, null);
	}

	public void finish() {
		mEngine.finishScene(this);
	}
}
