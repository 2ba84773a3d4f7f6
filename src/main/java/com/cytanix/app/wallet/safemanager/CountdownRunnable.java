/*
 * Self-reposting one-second tick that drives the resend delay of the verification-code button on
 * WalletForgetPwdActivity, reading and writing the activity's countdown field.
 */
package com.cytanix.app.wallet.safemanager;

import android.os.Handler;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 倒计时
 *
 */
class CountdownRunnable implements Runnable {
	final WalletForgetPwdActivity activity;
	final Handler handler;
	
	CountdownRunnable(WalletForgetPwdActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		
		try {
			// The decrement comes before the test, so a countdown of 60 first shows "重新获取(59)" and
			// the tick that reaches 0 re-enables the button.
			activity.countdown--;
			
			if (activity.countdown <= 0) {
				activity.getCodeView.setBackgroundResource(R.drawable.bg_common_blue_btn_selector);// 倒计时结束，重置验证码状态
				activity.getCodeView.setOnClickListener(activity);
				activity.getCodeView.setText("重新获取");
			} else {
				activity.getCodeView.setText("重新获取(" + activity.countdown + ")");
				// It reposts only while the count is above zero, and that is what ends the loop; a
				// finishing activity or a thrown exception also stops it, since neither path
				// reposts.
				handler.postDelayed(this, 1000);
			}
		} catch (Exception e) {}
	}
}
