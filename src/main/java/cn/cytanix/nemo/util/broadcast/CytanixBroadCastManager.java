/*
 * A process-wide registry that maps each listener key, a long turned into its decimal string, to
 * one BaseBroadCastManager and hands broadcast results to it. Every map access is synchronized on
 * the single instance, so registration, lookup and removal can come from any thread. The
 * package-private callback, process and broadHandleMethod look the key up at the moment of the
 * call, so results for a key unregistered meanwhile are dropped or give null.
 */
package cn.cytanix.nemo.util.broadcast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.cytanix.nemo.core.broadcast.BroadcastExecutor;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import java.util.HashMap;

/**
 * Keeps one BaseBroadCastManager per listener key and routes the results of broadcast tasks back
 * to it: the callback on the main thread, the process step on the broadcast pool.
 */
public class CytanixBroadCastManager {

	private static CytanixBroadCastManager gInstance;

	private final HashMap<String, BaseBroadCastManager> mManagers = new HashMap<String, BaseBroadCastManager>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static synchronized CytanixBroadCastManager getInstance() {
		if (gInstance == null) {
			gInstance = new CytanixBroadCastManager();
		}
		return gInstance;
	}

	public BaseBroadCastManager registerBroadManager(Context context, long key, IBroadcastCallback callback) {
		// The new manager is built before the map is checked, so its constructor runs even when an
		// existing one is returned instead.
		return register(context, String.valueOf(key), new BaseBroadCastManager(this, context, String.valueOf(key), callback));
	}

	public BaseBroadCastManager registerBroadManager(Context context, long key, IBroadcastCallback callback, IBroadcastMethod method) {
		return register(context, String.valueOf(key), new BaseBroadCastManager(this, context, String.valueOf(key), callback, method));
	}

	/**
	 * A key that is already registered keeps its first manager.
	 */
	private synchronized BaseBroadCastManager register(Context context, String key, BaseBroadCastManager manager) {
		BaseBroadCastManager old = mManagers.get(key);
		if (old != null) {
			return old;
		}
		mManagers.put(key, manager);
		return manager;
	}

	/**
	 * The listener's manager, made without callbacks when the key has none yet.
	 */
	public BaseBroadCastManager getBroadCastManager(Context context, long key) {
		// Because register keeps the first manager, a later registerBroadManager call with
		// callbacks for the same key gets this callback-less manager back.
		return register(context, String.valueOf(key), new BaseBroadCastManager(this, context, String.valueOf(key), null));
	}

	/**
	 * Unregisters every receiver of the listener and forgets it.
	 */
	public void unregisterBroadManager(Context context, long key) {
		BaseBroadCastManager manager;
		synchronized (this) {
			manager = mManagers.remove(String.valueOf(key));
		}
		// unregisterAll runs after the lock is released, so lookups for other keys are not held up
		// by it; a key that was never registered does nothing.
		if (manager != null) {
			manager.unregisterAll();
		}
	}

	private synchronized BaseBroadCastManager get(String key) {
		return mManagers.get(key);
	}

	void callback(String key, BroadcastAction action, Object object) {
		BaseBroadCastManager manager = get(key);
		if (manager != null) {
			// Posted to the main looper, so the callback runs there whatever thread delivered the
			// result.
			mHandler.post(new CallbackRunnable(this, manager, action, object));
		}
	}

	void process(String key, BroadcastAction action, Object object) {
		BaseBroadCastManager manager = get(key);
		if (manager != null) {
			BroadcastExecutor.getInstance().submit(new ProcessRunnable(this, manager, action, object));
		}
	}

	Object broadHandleMethod(String key, BroadcastAction action, Object object) {
		BaseBroadCastManager manager = get(key);
		// Runs on the caller's thread and returns the manager's result directly, or null for an
		// unknown key.
		return manager == null ? null : manager.broadcastHandleMethod(action, object);
	}
}
