/*
 * Wraps a call to checkLogin on the AppstartActivity it holds, so the login check can be handed to
 * anything that runs a Runnable.
 */
package com.cytanix.app.login;

class AppstartRunnable implements Runnable {

	final AppstartActivity activity;
	
	AppstartRunnable(AppstartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.checkLogin();
	}
}
