/*
 * Base match scene that lazily caches the game activity from the engine, drops it when detached,
 * and keeps the vertex buffer manager once the scene is created.
 */
package cn.cytanix.nemo.game.base;

import android.view.KeyEvent;

import com.orange.content.SceneBundle;
import com.orange.entity.scene.MatchScene;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class NemoMatchScene extends MatchScene {

	private NemoGameActivity activity;
	protected VertexBufferObjectManager vertexBufferManager;

	public NemoGameActivity getGameActivity() {
		// Fetched on first use and cached; after onDetached clears it, the next call reads it from
		// the engine again.
		if(getEngine().getActivityObject() != null && activity == null) activity = (NemoGameActivity) getEngine().getActivityObject();
		return activity;
	}
	
	public void exitGame() {
		getEngine().finishGame();
	}
	
	@Override
	public void onDetached() {
		activity = null;
		
		super.onDetached();
	}
	
	@Override
	public boolean onKeyDown(int keyCode) {
		// The back key is consumed here and never reaches super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) return true;
		return super.onKeyDown(keyCode);
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		
		vertexBufferManager = getVertexBufferObjectManager();
	}
}
