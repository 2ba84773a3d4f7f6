/*
 * Handles the recording time limit: it shows the time-full toast and calls refreshProgress, the
 * same call RecordPressListener makes when the finger lifts.
 */
package com.cytanix.app.widgets.video;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.heshan.jingwu.app.R;

class TimeLimitListener implements TimeFullListener {
	final VideoCaptureActivity activity;
	TimeLimitListener(VideoCaptureActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTimeFull() {
		ToastUtil.toast(R.string.video_record_time_full);
		activity.refreshProgress();
	}
}
