/*
 * Runs on the UI thread after a save attempt, showing the result message and closing the loading
 * window as the originating callback's flags request.
 */
package com.cytanix.app.widgets.media;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;

class ImageSaveResultTask implements Runnable {

	final ImageSaveTask task;
	final String msg;
	
	ImageSaveResultTask(ImageSaveTask superTask, String msg) {
		super();
		this.task = superTask;
		this.msg = msg;
	}

	@Override
	public void run() {
		if (task.callback.showToast) {
			ToastUtil.toast(msg);
		}
		if (task.callback.showLoading) {
			LoadingWindow.getInstance().hideLoading();
		}
	}
}
