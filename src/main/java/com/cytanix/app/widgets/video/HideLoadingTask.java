/*
 * Posted to the UI thread by ResultVideoTask to hide the loading indicator.
 */
package com.cytanix.app.widgets.video;

class HideLoadingTask implements Runnable {
	final ResultVideoTask task;
	HideLoadingTask(ResultVideoTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		task.activity.hideLoading();
	}
}
