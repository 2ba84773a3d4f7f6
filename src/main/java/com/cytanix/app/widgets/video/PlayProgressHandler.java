/*
 * Handler that redraws the elapsed-time label, the total-time label and the progress bar from the
 * activity's playPosition and durationMs whenever any message arrives. ProgressTimerTask sends one
 * each second.
 */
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
		// Updates stop once the position passes the duration. For example, a playPosition of 16000
		// against 15500 leaves the last values shown.
		if (activity.playPosition <= activity.durationMs) {
			activity.timeTv.setText(DateUtil.getDurationDigitStr(activity.playPosition));
			activity.totalTimeTv.setText(DateUtil.getDurationDigitStr(activity.durationMs));
			activity.progressBar.setProgress(activity.playPosition);
			activity.progressBar.setMax(activity.durationMs);
		}
	}
}
