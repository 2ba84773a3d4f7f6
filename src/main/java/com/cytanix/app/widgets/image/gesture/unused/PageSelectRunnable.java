/*
 * Moves the pager to pendingPage, smooth-scrolling only when it is already there, then calls
 * onPageSettled.
 */
package com.cytanix.app.widgets.image.gesture.unused;

class PageSelectRunnable implements Runnable {

	final AbsEasyImageUrlLayer layer;

	PageSelectRunnable(AbsEasyImageUrlLayer layer) {
		this.layer = layer;
	}
	
	@Override
	public void run() {
		boolean smoothScroll = layer.getCurrentItem() == layer.pendingPage;
		this.layer.setCurrentItem(layer.pendingPage, smoothScroll);
		this.layer.onPageSettled();
	}
}
