/*
 * Shows the 保存成功 toast; SaveImageTask posts it to the UI thread after saving.
 */
package com.cytanix.app.widgets.webview;

import cn.cytanix.nemo.util.ToastUtil;

class SaveSuccessRunnable implements Runnable {
	final SaveImageTask task;

	SaveSuccessRunnable(SaveImageTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		ToastUtil.toast("保存成功");
	}
}
