// Stand-in for the orange engine's game activity: runs the launcher's engine with the activity's lifecycle, hands it keys and touches; nothing is drawn.
package com.orange.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.orange.engine.device.Device;
import com.orange.ui.launcher.GameLauncher;
import com.orange.util.file.AndroidFileManage;

public abstract class GameActivity extends Activity {

	private GameLauncher mGameLauncher;

	public abstract GameLauncher CreateGameLauncher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Device.setDevice(new Device(new AndroidFileManage(this)));
		mGameLauncher = CreateGameLauncher();
		mGameLauncher.onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGameLauncher.getEngine().onResume();
	}

	@Override
	protected void onPause() {
		mGameLauncher.getEngine().onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mGameLauncher.Destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mGameLauncher.getEngine().onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGameLauncher.getEngine().onTouchEvent(event) || super.onTouchEvent(event);
	}

	public void toastOnUIThread(final String pMessage) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(GameActivity.this, pMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
