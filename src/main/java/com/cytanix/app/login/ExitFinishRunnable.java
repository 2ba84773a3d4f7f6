package com.cytanix.app.login;

/**
 * Posted one second after a login screen closed on the second back press: ends the app's process.
 */
class ExitFinishRunnable implements Runnable {
	final LoginBaseActivity activity;

	ExitFinishRunnable(LoginBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
