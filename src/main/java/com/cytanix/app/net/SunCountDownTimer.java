/*
 * Drives the countdown on FishNetSunActivity. Each tick shows the remaining time in both text
 * views and sets maxSunMinutes to the whole minutes left.
 */
package com.cytanix.app.net;

import android.os.CountDownTimer;
import android.view.View;

import cn.cytanix.nemo.util.DateUtil;

/** 倒计时工具 */
class SunCountDownTimer extends CountDownTimer {
	final FishNetSunActivity activity;
	
	SunCountDownTimer(FishNetSunActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.durationTv.setVisibility(View.GONE);
		activity.sunTimeTv.setText("0");
		activity.maxSunMinutes = 0;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.durationTv.setVisibility(View.VISIBLE);
		activity.durationTv.setText(DateUtil.secToTime((int) (millisUntilFinished / 1000)));
		activity.sunTimeTv.setText(DateUtil.secToTime((int) (millisUntilFinished / 1000)));
		// Truncated minutes: 179000 ms left gives 2, so the input cap falls as time passes and
		// reaches 0 at finish.
		activity.maxSunMinutes = (int) (millisUntilFinished / (60 * 1000));
	}

}
