/*
 * Wraps a fixed-size KeyedThreadPoolExecutor made for one named pool in BroadcastExecutorManager.
 * It remembers the size so the manager can subtract it when the pool is removed.
 */
package cn.cytanix.nemo.core.broadcast;

import cn.cytanix.nemo.core.thread.KeyedThreadPoolExecutor;
import cn.cytanix.nemo.core.thread.TaskBlockingQueue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 带线程池的执行器
 * 
 */
public class SizedExecutor {

	protected KeyedThreadPoolExecutor executor = null;
	
	protected BlockingQueue<Runnable> taskQueue = new TaskBlockingQueue<Runnable>(false);
	
	protected int poolSize = 0;
	
	/**
	 * 带线程池的执行器
	 * @param name 线程池名称，用于线程命名
	 * @param threadSize 限制线程池的线程数目
	 */
	public SizedExecutor(String name, int threadSize) {
		// Core and maximum sizes are equal, so the pool never grows beyond threadSize.
		executor = new KeyedThreadPoolExecutor(threadSize, threadSize, 60, TimeUnit.SECONDS, taskQueue, new NamedThreadFactory(name));
		poolSize = threadSize;
	}
	
	/**
	 * 获取线程池数目
	 */
	public int getPoolSize() {
		return poolSize;
	}
	
	/**
	 * 执行任务
	 * @param mRunnable
	 */
	public final void execute(Runnable mRunnable) {
		if (mRunnable != null) {
			try {				
				executor.execute(mRunnable);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 关闭命名的线程池
	 */
	public final void shutdown() {
		synchronized (this) {
			if (executor != null && !executor.isShutdown()) {
				// shutdownNow stops running tasks, and the queue is then cleared and dropped, so
				// this pool's pending tasks never run.
				executor.shutdownNow();
				if (taskQueue != null) {
					taskQueue.clear();
					taskQueue = null;
				}
				executor = null;
			}
		}
	}
}
