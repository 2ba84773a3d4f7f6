/*
 * Configures and starts the fishbowl game engine. The engine is set to a fixed portrait screen and
 * a zoomable camera. The textures listed in LoadingAssets are loaded from assets, and LoadingScene
 * is the scene started on launch.
 */
package cn.cytanix.fishbowl;

import cn.cytanix.fishbowl.res.LoadingAssets;
import cn.cytanix.fishbowl.scene.LoadingScene;
import cn.cytanix.nemo.game.base.NemoGameActivity;
import cn.cytanix.nemo.game.base.NemoGameLauncher;

import com.orange.engine.camera.ZoomCamera;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.engine.options.PixelPerfectMode;
import com.orange.engine.options.ScreenOrientation;
import com.orange.res.RegionRes;

public class FishbowlEngineScene extends NemoGameLauncher {

	public FishbowlEngineScene(NemoGameActivity activity, boolean systemAcctivity) {
		super(activity, systemAcctivity);
	}

	@Override
	protected void onLaunch() {
		// LoadingScene is the only scene started here; any later scene has to be started from it.
		startScene(LoadingScene.class);
	}
	
	@Override
	protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
		// ZoomCamera.class is passed as a class rather than an instance, so the options create the
		// camera themselves.
		PixelPerfectEngineOptions pixelPerfectEngineOptions = new PixelPerfectEngineOptions(ZoomCamera.class);
		pixelPerfectEngineOptions.setScreenOrientation(ScreenOrientation.PORTRAIT_FIXED);
		// With CHANGE_WIDTH the 1280 desired size below is the fixed dimension, and the width
		// follows the screen's aspect ratio.
		pixelPerfectEngineOptions.setPixelPerfectMode(PixelPerfectMode.CHANGE_WIDTH);
		pixelPerfectEngineOptions.setDesiredSize(1280.0f);
		return pixelPerfectEngineOptions;
	}
	
	@Override
	protected void onLoadResources() {
		// Loads the textures listed in LoadingAssets.loadingAssets from the app's assets.
		RegionRes.loadTexturesFromAssets(LoadingAssets.loadingAssets);
	}
	
}
