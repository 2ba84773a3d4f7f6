package com.cytanix.app.widgets.image.gesture.unused;

/**
 * Does the same load-then-notify work on its own thread; layer must be assigned before start, or
 * run throws.
 */
class PageLoadThread extends Thread {

	AbsEasyImageUrlLayer layer;

	@Override
	public void run() {
		this.layer.loadPageUrls();
		this.layer.handler.sendEmptyMessage(this.layer.pageLoadedMessage);
	}

}
