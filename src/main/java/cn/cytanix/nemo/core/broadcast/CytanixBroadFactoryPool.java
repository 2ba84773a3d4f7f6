/*
 * Lazily created singleton with a fixed two-thread pool that takes intents from ActionReceiver and
 * runs a BroadcastTaskRunner for each one. This keeps building and dispatching tasks off the
 * receiver's thread. destory stops the pool and clears the singleton.
 */
package cn.cytanix.nemo.core.broadcast;

import android.content.Intent;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CytanixBroadFactoryPool {

	private ExecutorService mExecutorService = null;

	private static final int POOL_SIZE = 2;

	private static CytanixBroadFactoryPool mCytanixBroadFactoryPool = null;

	public static CytanixBroadFactoryPool getInstance() {
		if (mCytanixBroadFactoryPool == null) {
			syncInit();
		}
		return mCytanixBroadFactoryPool;
	}

	private static synchronized void syncInit() {
		if (mCytanixBroadFactoryPool == null) {
			mCytanixBroadFactoryPool = new CytanixBroadFactoryPool();
		}
	}

	private CytanixBroadFactoryPool() {

		mExecutorService = Executors.newFixedThreadPool(POOL_SIZE);
	}

	public void destory() {
		if (mExecutorService != null) {
			// shutdownNow tries to stop runners that are running and discards those not yet
			// started.
			mExecutorService.shutdownNow();
		}
		// A later getInstance creates a new instance with a new pool.
		mCytanixBroadFactoryPool = null;
	}

	/**
	 * 解析广播接收者接收到的intent
	 * 
	 * @param intent
	 * @param mAction
	 * @param taskClass
	 * @param uniqueKey
	 * @param useNamedPool
	 * @param poolSize
	 */
	public <T extends AbsBroadTaskRunnable> void parseIntent(Intent intent, BroadcastAction mAction, Class<T> taskClass, String uniqueKey, boolean useNamedPool, int poolSize) {
		// Intents that reach this instance after shutdown are ignored without error.
		if (!mExecutorService.isShutdown()) {
			BroadcastTaskRunner btr = new BroadcastTaskRunner(this, taskClass, mAction, intent, uniqueKey, useNamedPool, poolSize);
			mExecutorService.execute(btr);
		}
	}
}
