/*
 * Runnable that shows the "saved" toast on the UI thread; the task reference it holds is never
 * read.
 */
package com.cytanix.app;

import cn.cytanix.nemo.util.ToastUtil;

class SaveSuccessToast implements Runnable {

	final SaveImageTask saveTask;

	SaveSuccessToast(SaveImageTask saveTask) {
		this.saveTask = saveTask;
	}

	@Override
	public void run() {
		ToastUtil.toast("保存成功");
	}
}
