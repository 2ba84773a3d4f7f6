/*
 * Lazily created singleton that holds one shared KeyedThreadPoolExecutor for broadcast tasks that
 * do not use a named pool. Tasks are submitted here and cancelled by key, and release tears the
 * pool down.
 */
package cn.cytanix.nemo.core.broadcast;

import cn.cytanix.nemo.core.thread.KeyedThreadPoolExecutor;
import cn.cytanix.nemo.core.thread.TaskBlockingQueue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class BroadcastExecutor {

	private static BroadcastExecutor instance = null;

	private BlockingQueue<Runnable> queue = new TaskBlockingQueue<Runnable>(false);

	/**
	 * Starts with 5 core threads and may grow to 10; extra threads that stay idle end after 60
	 * seconds.
	 */
	private KeyedThreadPoolExecutor executor = new KeyedThreadPoolExecutor(5, 10, 60, TimeUnit.SECONDS, queue, new BroadcastThreadFactory());

	private BroadcastExecutor() {

	}

	public static BroadcastExecutor getInstance() {
		if (instance == null) {
			syncInit();
		}
		return instance;
	}

	private static synchronized void syncInit() {
		if (instance == null) {
			instance = new BroadcastExecutor();
		}
	}

	public final void submit(Runnable mRunnable) {
		if (mRunnable != null) {
			executor.execute(mRunnable);
		}
	}

	public final void cancelByKey(String key) {
		synchronized (this) {
			if (executor != null && !executor.isShutdown()) {
				executor.cancel(key);
			}
		}
	}

	public final void release() {
		synchronized (this) {
			if (executor != null && !executor.isShutdown()) {
				executor.shutdown();
				if (queue != null) {
					queue.clear();
					queue = null;
				}
				executor = null;
			}
			// Clearing the singleton lets the next getInstance build a fresh executor and queue
			// after release.
			instance = null;
		}
	}
}
