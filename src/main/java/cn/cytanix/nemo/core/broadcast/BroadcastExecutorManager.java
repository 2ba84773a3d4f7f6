/*
 * Keeps one SizedExecutor per key and creates it on first request. It tracks how many threads all
 * pools hold, so new pools are sized within a cap. removePool shuts a pool down and returns its
 * threads to the count.
 */
package cn.cytanix.nemo.core.broadcast;

import java.util.HashMap;

/**
 * 按key管理广播线程池
 * 
 */
public class BroadcastExecutorManager {

	/**
	 * 已分配的线程总数
	 */
	private int totalThreads = 0;

	private HashMap<String, SizedExecutor> pools = null;

	private static BroadcastExecutorManager instance = null;

	private BroadcastExecutorManager() {
		pools = new HashMap<String, SizedExecutor>();
	}

	public static BroadcastExecutorManager getInstance() {
		if (instance == null) {
			syncInit();
		}
		return instance;
	}

	/**
	 * For example, prefix "home" and key "refresh" give "home_refresh".
	 */
	public static String buildKey(String prefix, String key) {
		return prefix + "_" + key;
	}

	private static synchronized void syncInit() {
		if (instance == null) {
			instance = new BroadcastExecutorManager();
		}
	}

	private synchronized void createPool(String key, int threads) {
		if (!pools.containsKey(key)) {
			// A request of 0 or less gets 1 thread, as does any request made once more than 30
			// threads are held. Otherwise 5 becomes 3 and 2 stays 2.
			if (threads <= 0 || totalThreads > 30) {
				threads = 1;
			} else if (threads > 3) {
				threads = 3;
			}
			
			totalThreads = totalThreads + threads;
			pools.put(key, new SizedExecutor(key, threads));
		}
	}

	public synchronized SizedExecutor getPool(String key, int threads) {
		if (!pools.containsKey(key)) {
			createPool(key, threads);
		}
		return pools.get(key);
	}

	public final void removePool(String key) {
		// Removal locks on this manager, as createPool does, so the two do not run at the same
		// time.
		synchronized (this) {
			SizedExecutor mSizedExecutor = pools.get(key);
			if (mSizedExecutor != null) {
				totalThreads = totalThreads - mSizedExecutor.getPoolSize();
				mSizedExecutor.shutdown();
			}
			pools.remove(key);
		}
	}
}
