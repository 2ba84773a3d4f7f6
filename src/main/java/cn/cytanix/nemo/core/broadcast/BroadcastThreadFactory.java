/*
 * Makes the threads of BroadcastExecutor as non-daemon, normal-priority threads in the security
 * manager's group or else the caller's group.
 */
package cn.cytanix.nemo.core.broadcast;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class BroadcastThreadFactory implements ThreadFactory {

	private static final AtomicInteger poolNumber = new AtomicInteger(1);
	private final ThreadGroup group;
	private final AtomicInteger threadNumber = new AtomicInteger(1);
	private final String namePrefix;

	public BroadcastThreadFactory() {
		SecurityManager sm = System.getSecurityManager();
		group = (sm != null) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
		// The static counter numbers each factory, so the first factory's first thread is named
		// "broadcastTaskPool - 1 - thread - 1".
		namePrefix = "broadcastTaskPool - " + poolNumber.getAndIncrement() + " - thread - ";
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
		if (t.isDaemon()) {
			t.setDaemon(false);
		}
		if (t.getPriority() != Thread.NORM_PRIORITY) {
			t.setPriority(Thread.NORM_PRIORITY);
		}
		return t;
	}

}
