/*
 * Triggers the play/pause view's click handler in code, as if the user had tapped it.
 */
package com.cytanix.app.widgets.video;

class AutoPlayTask implements Runnable {
	final VideoPlayActivity activity;
	AutoPlayTask(VideoPlayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.playPauseIv.performClick();
	}
}
