/*
 * One tick of the resend countdown, reposted every second on the activity's handler until the
 * count passes zero.
 */
package com.cytanix.app.login.verify;

import com.cytanix.heshan.jingwu.app.R;

class CountdownRunnable implements Runnable {

	final AccountProtectActivity activity;
	
	CountdownRunnable(AccountProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Shows the current count, then decrements it. Starting at 60, the label reads 60 down to
		// 0. The tick that shows 0 moves the count to -1 and calls resetCountdown instead of
		// reposting.
		if (activity.countdown >= 0) {
			activity.codeText.setText(activity.countdown + activity.getResources().getString(R.string.register_second));
			activity.countdown--;
			if (activity.countdown == -1) {
				activity.resetCountdown();
			} else {
				activity.handler.postDelayed(activity.countdownTask, 1000);
			}
		}
	}
	
}
