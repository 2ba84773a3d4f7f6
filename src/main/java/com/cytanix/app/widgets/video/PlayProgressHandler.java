package com.cytanix.app.widgets.video;

import android.os.Handler;
import android.os.Message;

import cn.cytanix.nemo.util.DateUtil;

class PlayProgressHandler extends Handler {
	final VideoPlayActivity activity;
	PlayProgressHandler(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Updates the UI only while the position is within the duration, so timer overshoot is not
		// shown.
		if (activity.currentPosition <= activity.duration) {
			activity.currentTimeText.setText(DateUtil.getDurationDigitStr(activity.currentPosition));
			activity.totalTimeText.setText(DateUtil.getDurationDigitStr(activity.duration));
			activity.seekBar.setProgress(activity.currentPosition);
			activity.seekBar.setMax(activity.duration);
		}
	}
}
