/*
 * Posted to the UI thread once CombineVideoTask has set a playable path. It hides loading,
 * attaches the activity's listeners to the preview video view and then loads the file.
 */
package com.cytanix.app.widgets.video;

class CombineSuccessTask implements Runnable {
	final CombineVideoTask task;
	CombineSuccessTask(CombineVideoTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		task.activity.hideLoading();
		task.activity.videoView.setOnTouchListener(task.activity.touchListener);
		// The prepared listener is attached before setVideoPath, so it is registered when loading
		// of the path starts.
		task.activity.videoView.setOnPreparedListener(task.activity.preparedListener);
		task.activity.videoView.setVideoPath(task.activity.videoPath);
		task.activity.videoView.setOnCompletionListener(task.activity.completionListener);
	}
}
