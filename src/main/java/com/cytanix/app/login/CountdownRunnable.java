package com.cytanix.app.login;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Shows secondsLeft and counts down once a second; stops after 0 is shown, when the value reaches
 * -1.
 */
class CountdownRunnable implements Runnable {

	final LoginForgetPwdActivity activity;
	
	CountdownRunnable(LoginForgetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// A negative value means stopped, so a stray post does nothing.
		if (activity.secondsLeft >= 0) {
			activity.countdownTv.setText(activity.secondsLeft + activity.getResources().getString(R.string.register_second));
			activity.secondsLeft--;
			if (activity.secondsLeft == -1) {
				activity.stopCountdown();
			} else {
				activity.handler.postDelayed(activity.countdownRunnable, 1000);
			}
		}
	}
}
