/*
 * Ticks the SMS-code button's resend countdown once a second, reposting itself on the same Handler
 * until the count reaches zero.
 */
package com.cytanix.app.wallet.bank;

import android.os.Handler;

import com.cytanix.heshan.jingwu.app.R;

class CountdownTask implements Runnable {
	final WalletAddBankActivity activity;
	final Handler handler;
	CountdownTask(WalletAddBankActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}
	@Override
	public void run() {
		if (!activity.isFinishing()) {
			try {
				activity.countdownSeconds--;
				// Starting from 60, the first run shows 59; at 0 the button gets back its blue
				// background and its click handler.
				if (activity.countdownSeconds <= 0) {
					activity.getCodeTv.setBackgroundResource(R.drawable.bg_common_blue_btn_selector);
					activity.getCodeTv.setOnClickListener(activity);
					activity.getCodeTv.setText("重新获取");
				} else {
					activity.getCodeTv.setText("重新获取(" + activity.countdownSeconds + ")");
					handler.postDelayed(this, 1000);
				}
			} catch (Exception e) {}
		}
	}
}
