/*
 * When the timer fires, it clears the static isExit flag shared through LoginBaseActivity.
 */
package com.cytanix.app.login;

import java.util.TimerTask;

class ExitResetTask extends TimerTask {
	final LoginBaseActivity activity;
	
	        ExitResetTask(LoginBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		LoginBaseActivity.isExit = false;
	}
}
