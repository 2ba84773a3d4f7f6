// Stand-in for the orange engine's scene stack: the scenes started and not finished, oldest first.
package com.orange.entity.scene;

import java.util.ArrayList;

public class SceneGroup {

	private final ArrayList<Scene> mScenes = new ArrayList<Scene>();

	public Scene getFirstScene() {
		return mScenes.isEmpty() ? null : mScenes.get(0);
	}

	public Scene getLastScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	public void add(Scene pScene) {
		mScenes.add(pScene);
	}

	public boolean remove(Scene pScene) {
		return mScenes.remove(pScene);
	}
}
