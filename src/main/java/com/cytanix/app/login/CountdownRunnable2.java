package com.cytanix.app.login;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 注册登录验证码计时处理
 *
 */
class CountdownRunnable2 implements Runnable{

	final RegisterActivity activity;
	CountdownRunnable2(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Shows the current second, then decrements; once the count passes zero, loading is
		// dismissed and no further tick is posted.
		if(activity.countdownSeconds >= 0){
			activity.countdownTv.setText(activity.countdownSeconds + activity.getResources().getString(R.string.register_second));
			activity.countdownSeconds--;
			if(activity.countdownSeconds == -1){
				activity.dismissLoading();
			}else{
				// Reposts activity.countdownRunnable, not this, so the tick chain follows
				// whichever runnable the activity holds.
				activity.handler.postDelayed(activity.countdownRunnable, 1000);
			}
		}
	}

}
