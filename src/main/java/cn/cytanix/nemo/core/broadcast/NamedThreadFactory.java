/*
 * Makes non-daemon, normal-priority threads for a SizedExecutor and names them after the pool key.
 */
package cn.cytanix.nemo.core.broadcast;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {

	private static final AtomicInteger poolNumber = new AtomicInteger(1);
	private final ThreadGroup group;
	private final AtomicInteger threadNumber = new AtomicInteger(1);
	private final String namePrefix;

	public NamedThreadFactory(String name) {
		SecurityManager sm = System.getSecurityManager();
		group = (sm != null) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
		// The pool number is shared by all NamedThreadFactory instances: for name "home_refresh"
		// in the third factory made, the first thread is "broadcastTask_home_refresh_Pool - 3 -
		// thread - 1".
		namePrefix = "broadcastTask_" + name + "_Pool - " + poolNumber.getAndIncrement() + " - thread - ";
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
