/*
 * Runnable on the fragment's handler that shows the one-key failure popup. WeelHavstOneKeyCallback
 * removes it on success.
 */
package com.cytanix.app.weel.havst;

class WeelHavstOneKeyTimeoutTask implements Runnable {
	final WeelHavstPersonFragment fragment;

	WeelHavstOneKeyTimeoutTask(WeelHavstPersonFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		this.fragment.popup.showFailure("一键收鱼失败，请稍后重试！");
	}
}
