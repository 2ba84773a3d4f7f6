/*
 * Timer task that advances playPosition by 1000 ms on each run and sends message 0 to the
 * activity's handler, so the labels are updated there.
 */
package com.cytanix.app.widgets.video;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final VideoPlayActivity activity;
	ProgressTimerTask(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.playPosition += 1000;
		activity.handler.sendEmptyMessage(0);
	}
}
