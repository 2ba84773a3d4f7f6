/*
 * Base game activity that builds its launcher through createLauncher and keeps it so it can reach
 * the engine. Activity results are wrapped in a SceneBundle by the subclass and passed to the last
 * scene. requestService shows a loading window before it sends a LogicHelper request. onDestroy
 * releases the window manager and destroys LogicHelper.
 */
package cn.cytanix.nemo.game.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import cn.cytanix.nemo.logic.service.LogicHelper;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.orange.content.SceneBundle;
import com.orange.ui.activity.GameActivity;
import com.orange.ui.launcher.GameLauncher;

public abstract class NemoGameActivity extends GameActivity {

	public NemoGameLauncher launcher;
	
	@Override
	public GameLauncher CreateGameLauncher() {
		return launcher = createLauncher();
	}
	
	public abstract NemoGameLauncher createLauncher();
	
	protected WindowManager windowManager;
	
	/**
	 * 创建SceneBundle
	 */
	protected abstract SceneBundle createSceneBundle(int requestCode, int resultCode, Intent data);
	
	/**
	 * 显示loading
	 */
	public void showLoading2(int loadId) {
		LoadingWindow.getInstance().showLoading(loadId, null);
	}

	/**
	 * 显示loading并发送服务请求
	 */
	public void requestService(int loadId, int serviceId, CytanixMap map, EngineCallback callback) {
		showLoading2(loadId);
		LogicHelper.sendRequest(this, serviceId, map, callback);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results are delivered only once the launcher exists and the scene group holds a scene.
		if (launcher != null && launcher.getEngine().getSceneGroup().getFirstScene() != null) {
			SceneBundle bundle = createSceneBundle(requestCode, resultCode, data);
			
			launcher.getEngine().getSceneGroup().getLastScene().onSceneResult(
					requestCode, resultCode, bundle);
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so it is already available when super.onCreate runs.
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		windowManager = null;
		
		LogicHelper.destroy();
	}
}
