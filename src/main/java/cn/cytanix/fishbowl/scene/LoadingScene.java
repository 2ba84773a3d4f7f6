/*
 * Shows a full-screen background with a centred animation. On the first resume it runs a
 * background thread that collects bowl data, loads every fishbowl texture, starts the fishbowl
 * scene and then finishes itself. Progress is reported with toasts posted to the UI thread.
 */
package cn.cytanix.fishbowl.scene;

import android.view.KeyEvent;

import cn.cytanix.fishbowl.FishbowlHelper;
import cn.cytanix.fishbowl.res.FishbowlAssets;
import cn.cytanix.nemo.game.base.NemoMatchScene;

import com.orange.content.SceneBundle;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.Sprite;
import com.orange.res.RegionRes;

public class LoadingScene extends NemoMatchScene {
	/**
	 * Set before the thread starts and never reset, so later resumes do not start a second load.
	 */
	private boolean loadingStarted = false;

	private void showLoading() {
		MatchLayer layer = new MatchLayer(this);

		// Stretched to the full scene size regardless of the texture's own proportions.
		Sprite bgSprite = new Sprite(0, 0, RegionRes.getRegion("bg_oge_loading"), vertexBufferManager);
		bgSprite.setWidth(getWidth());
		bgSprite.setHeight(getHeight());
		layer.attachChild(bgSprite);

		AnimatedSprite sprite = new AnimatedSprite(0, 0, RegionRes.getRegion("anim_loading"), vertexBufferManager);
		sprite.setCentrePositionX(layer.getWidthHalf());
		sprite.setCentrePositionY(layer.getHeightHalf());
		layer.attachChild(sprite);

		attachChild(layer);
		// Starts the animation only after the layer is attached; each frame lasts 100 ms.
		sprite.animate(100);
	}

	private void loadTextures() {
		RegionRes.loadTexturesFromAssets(FishbowlAssets.fishbowlAssets);
	}

	@Override
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
		} else {
			return super.onKeyDown(keyCode);
		}
		return true;
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		showLoading();
	}

	@Override
	public void onSceneResume() {
		super.onSceneResume();
		if (loadingStarted) {
			return;
		}
		loadingStarted = true;
		// The slow work runs off the scene's thread so the loading animation can keep playing; the
		// toasts are posted back to the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Data collection comes before texture loading, and both finish before the bowl
				// scene starts.
				FishbowlHelper.collectBowlInfos(getGameActivity());

				getGameActivity().toastOnUIThread("缓存数据完成，准备载入图片，请耐心等待");

				// Textures must be loaded before the fishbowl scene starts, which expects them
				// ready.
				loadTextures();
				getGameActivity().toastOnUIThread("图片载入完成，启动鱼缸");

				startScene(FishbowlScene.class);
				// The loading scene finishes after starting the bowl scene so back does not
				// return to it; only the first resume starts the loading thread.
				finish();
			}
		}).start();

	}
}
