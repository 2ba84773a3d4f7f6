// Stand-in for the orange engine's game launcher: makes the engine from the options, then loads resources and completes the load.
package com.orange.ui.launcher;

import android.app.Activity;

import com.orange.engine.Engine;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.entity.scene.Scene;
import com.orange.util.debug.Debug;

public abstract class GameLauncher {

	private Engine mEngine;

	public GameLauncher(boolean pDebug) {
		Debug.DEBUG = pDebug;
	}

	/** Called by GameActivity.onCreate. */
	public void onCreate(Activity pActivity) {
		mEngine = new Engine(pActivity, onCreatePixelPerfectEngineOptions());
		onLoadResources();
		onLoadComplete();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		mEngine.startScene(pSceneClass, null);
	}

	public void Destroy() {
		mEngine.onDestroy();
	}

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();
}
