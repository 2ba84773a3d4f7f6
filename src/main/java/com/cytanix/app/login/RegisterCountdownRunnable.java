/*
 * Runs a once-per-second countdown on the register screen's send-code label. It reads and
 * decrements the activity's countdown field and reposts itself through the activity's handler.
 * When the count runs out, resetSendState is called.
 */
package com.cytanix.app.login;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 注册登录验证码计时处理
 *
 */
class RegisterCountdownRunnable implements Runnable{

	final RegisterActivity activity;
	RegisterCountdownRunnable(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Shows the current second, then decrements; once the count passes zero, loading is
		// dismissed and no further tick is posted.
		if(activity.countdown >= 0){
			activity.getCodeTv.setText(activity.countdown + activity.getResources().getString(R.string.register_second));
			activity.countdown--;
			// Example: a countdown of 0 is shown, then becomes -1, and the send state is reset. A
			// count already negative on entry does nothing.
			if(activity.countdown == -1){
				activity.resetSendState();
			}else{
				// Reposts activity.countdownRunnable, not this, so the tick chain follows
				// whichever runnable the activity holds.
				activity.handler.postDelayed(activity.countdownRunnable, 1000);
			}
		}
	}

}
