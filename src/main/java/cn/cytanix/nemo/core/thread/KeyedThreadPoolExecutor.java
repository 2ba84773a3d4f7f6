/*
 * Thread pool that keeps ThreadPoolExecutor's behaviour and adds removal of still-queued BaseTask
 * instances by key.
 */
package cn.cytanix.nemo.core.thread;

import cn.cytanix.nemo.core.task.BaseTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool whose waiting tasks can be dropped by the key they carry.
 */
public class KeyedThreadPoolExecutor extends ThreadPoolExecutor {

	public KeyedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
	}

	/**
	 * Removes every queued BaseTask with this key; a task already running finishes.
	 */
	public void cancel(String key) {
		// Iterates a copied array so remove can change the live queue mid-loop. Only tasks given
		// to execute can match, because submit wraps them in a FutureTask, which is not a
		// BaseTask. A null key removes nothing.
		for (Runnable task : getQueue().toArray(new Runnable[0])) {
			if (task instanceof BaseTask && key != null && key.equals(((BaseTask) task).getmRunnableKey())) {
				remove(task);
			}
		}
	}
}
