/*
 * Runnable that, when run, kills the app's own process by its pid. The stored activity is not
 * touched.
 */
package com.cytanix.app.login;

/**
 * Posted one second after the login screen closed on back: ends the app's process.
 */
class ExitDelayRunnable implements Runnable {
	final LoginActivity activity;

	ExitDelayRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
