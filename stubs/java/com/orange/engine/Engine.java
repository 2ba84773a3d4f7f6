// Stand-in for the orange engine: camera, scene stack, touch and keys to the top scene, and a clock on the main looper that updates the top scene while running; nothing is drawn.
package com.orange.engine;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.orange.content.SceneBundle;
import com.orange.engine.camera.Camera;
import com.orange.engine.options.PixelPerfectEngineOptions;
import com.orange.engine.options.ScreenOrientation;
import com.orange.entity.scene.Scene;
import com.orange.entity.scene.SceneGroup;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.texture.TextureManager;
import com.orange.opengl.vbo.VertexBufferObjectManager;

public class Engine {

	private static final long TICK_MS = 16;

	private final Activity mActivity;
	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final SceneGroup mSceneGroup = new SceneGroup();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Object mActivityObject;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			Scene scene = mSceneGroup.getLastScene();
			if (scene != null) {
				scene.onUpdate((now - mLastTick) / 1000f);
			}
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MS);
		}
	};

	/** CHANGE_WIDTH: the camera is the desired size high and as wide as the screen's aspect gives. */
	public Engine(Activity pActivity, PixelPerfectEngineOptions pOptions) {
		mActivity = pActivity;
		if (pOptions.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
			pActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		DisplayMetrics metrics = pActivity.getResources().getDisplayMetrics();
		float height = pOptions.getDesiredSize();
		float width = height * metrics.widthPixels / metrics.heightPixels;
		try {
			mCamera = pOptions.getCameraClass().getConstructor(float.class, float.class, float.class, float.class)
					.newInstance(0f, 0f, width, height);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Camera getCamera() {
		return mCamera;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public SceneGroup getSceneGroup() {
		return mSceneGroup;
	}

	public Object getActivityObject() {
		return mActivityObject;
	}

	public void setActivityObject(Object pActivityObject) {
		mActivityObject = pActivityObject;
	}

	public void finishGame() {
		mActivity.finish();
	}

	/** Runs at once on the engine's (main) thread, else posts to it. */
	public void runOnUpdateThread(Runnable pRunnable) {
		// The stub's update thread is the main looper's thread, so a call made on it runs the
		// runnable at once, and other calls are posted to it; the real engine updates on a thread
		// of its own and hands runnables to that thread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			pRunnable.run();
		} else {
			mHandler.post(pRunnable);
		}
	}

	/** The new scene goes on top: it is created, and resumed when the engine runs. */
	public void startScene(final Class<? extends Scene> pSceneClass, final SceneBundle pBundle) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Scene scene;
				try {
					scene = pSceneClass.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(e);
				}
				scene.attachEngine(Engine.this);
				mSceneGroup.add(scene);
				scene.onSceneCreate(pBundle);
				if (mRunning) {
					scene.onSceneResume();
				}
			}
		});
	}

	/** Removes the scene; when it was on top, the scene below is resumed. */
	public void finishScene(final Scene pScene) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				boolean top = mSceneGroup.getLastScene() == pScene;
				if (mSceneGroup.remove(pScene)) {
					pScene.onDetached();
					if (top && mRunning && mSceneGroup.getLastScene() != null) {
						mSceneGroup.getLastScene().onSceneResume();
					}
				}
			}
		});
	}

	/** Starts the clock and resumes the top scene; does nothing while already running. */
	public void onResume() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MS);
			if (mSceneGroup.getLastScene() != null) {
				mSceneGroup.getLastScene().onSceneResume();
			}
		}
	}

	public void onPause() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onDestroy() {
		onPause();
		Scene scene;
		while ((scene = mSceneGroup.getLastScene()) != null) {
			mSceneGroup.remove(scene);
			scene.onDetached();
		}
	}

	public boolean onKeyDown(int pKeyCode) {
		Scene scene = mSceneGroup.getLastScene();
		return scene != null && scene.onKeyDown(pKeyCode);
	}

	/** Screen pixels become camera coordinates; down, move and up go to the top scene. */
	public boolean onTouchEvent(MotionEvent pEvent) {
		Scene scene = mSceneGroup.getLastScene();
		int action;
		switch (pEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			action = TouchEvent.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			action = TouchEvent.ACTION_MOVE;
			break;
		case MotionEvent.ACTION_UP:
		// A cancel is passed on as an up here, while the real engine's touch event has a cancel
		// action of its own.
		case MotionEvent.ACTION_CANCEL:
			action = TouchEvent.ACTION_UP;
			break;
		default:
			return false;
		}
		if (scene == null) {
			return false;
		}
		DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
		return scene.onSceneTouchEvent(new TouchEvent(pEvent.getX() * mCamera.getWidth() / metrics.widthPixels,
				pEvent.getY() * mCamera.getHeight() / metrics.heightPixels, action));
	}
}
