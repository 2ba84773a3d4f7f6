/*
 * Fills the layer's pending URLs and then messages its handler to swap them in, all on whichever
 * thread calls run.
 */
package com.cytanix.app.widgets.image.gesture.unused;

class PageLoadRunnable implements Runnable {

	final AbsEasyImageUrlLayer layer;

	PageLoadRunnable(AbsEasyImageUrlLayer layer) {
		this.layer = layer;
	}

	@Override
	public void run() {
		this.layer.loadPageUrls();
		this.layer.handler.sendEmptyMessage(this.layer.pageLoadedMessage);
	}
}
