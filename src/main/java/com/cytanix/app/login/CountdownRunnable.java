/*
 * Runs one tick of the send-code countdown. Each run shows the remaining seconds on the button,
 * decrements the activity's countdown, and either posts the activity's countdownRunnable again
 * after 1000 ms or resets the send state once the count passes zero.
 */
package com.cytanix.app.login;

import com.cytanix.heshan.jingwu.app.R;

class CountdownRunnable implements Runnable {

	final LoginForgetPwdActivity activity;
	
	CountdownRunnable(LoginForgetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Example: 60 shows "60" plus the seconds suffix, becomes 59 and is reposted; 0 shows
		// "0…", becomes -1 and resets. A count already below 0 does nothing.
		if (activity.countdown >= 0) {
			activity.getCodeTv.setText(activity.countdown + activity.getResources().getString(R.string.register_second));
			activity.countdown--;
			if (activity.countdown == -1) {
				activity.resetSendState();
			} else {
				activity.handler.postDelayed(activity.countdownRunnable, 1000);
			}
		}
	}
}
