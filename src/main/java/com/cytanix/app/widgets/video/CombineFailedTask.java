/*
 * Posted to the UI thread when merging fails: it hides loading, shows a failure toast and closes
 * the preview screen.
 */
package com.cytanix.app.widgets.video;

class CombineFailedTask implements Runnable {
	final CombineVideoTask task;
	CombineFailedTask(CombineVideoTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		task.activity.hideLoading();
		task.activity.toast("视频合成失败");
		task.activity.finish();
	}
}
