/*
 * Runnable whose run ends the current process by passing the process's own pid to killProcess.
 */
package com.cytanix.app.widgets;

/**
 * Posted by DelayedLogoutCallback one second after the screen closed: ends the app's process.
 */
class LogoutDelayTask implements Runnable {
	final DelayedLogoutCallback callback;

	LogoutDelayTask(DelayedLogoutCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
