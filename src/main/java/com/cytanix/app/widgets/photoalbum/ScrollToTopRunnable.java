/*
 * Scrolls the choose fragment's grid back to its first item when run.
 */
package com.cytanix.app.widgets.photoalbum;

/**
 * 执行滚动到顶部的操作
 */
class ScrollToTopRunnable implements Runnable {

	final PhotoChooseFragment fragment;

	ScrollToTopRunnable(PhotoChooseFragment pcf) {
		fragment = pcf;
	}

	public void run() {
		this.fragment.gridView.setSelection(0);
	}
}
