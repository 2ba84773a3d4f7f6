/*
 * UI-thread follow-up to SaveVideoTask: it hides loading and shows a success or failure toast
 * according to the activity's videoSaved flag.
 */
package com.cytanix.app.widgets.video;

class SaveResultTask implements Runnable {
	final SaveVideoTask task;
	SaveResultTask(SaveVideoTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		task.activity.hideLoading();
		if (task.activity.videoSaved) {
			task.activity.toast("保存成功");
		} else {
			task.activity.toast("保存失败");
		}
	}
}
