/*
 * Runnable base whose key starts null, so KeyedThreadPoolExecutor.cancel matches it only after
 * setmRunnableKey.
 */
package cn.cytanix.nemo.core.task;

/**
 * A task that carries the key under which its executor can drop it while it waits.
 */
public abstract class BaseTask implements Runnable {

	private String mRunnableKey;

	public void setmRunnableKey(String runnableKey) {
		this.mRunnableKey = runnableKey;
	}

	public String getmRunnableKey() {
		return mRunnableKey;
	}
}
