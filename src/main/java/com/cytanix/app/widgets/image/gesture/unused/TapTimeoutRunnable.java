/*
 * Runs once the single-tap delay has passed: with fewer than two clicks it resets the frame,
 * otherwise it toggles zoom on the current page. It then clears both tap fields so another tap can
 * be scheduled.
 */
package com.cytanix.app.widgets.image.gesture.unused;

class TapTimeoutRunnable implements Runnable {

	final AbsEasyImageUrlLayer layer;

	TapTimeoutRunnable(AbsEasyImageUrlLayer layer) {
		this.layer = layer;
	}

	@Override
	public void run() {
		if (layer.clickCount < 2) {
			layer.resetFrame();
		} else {
			AbsEasyImageLoadingView itemView = layer.getItemView(layer.getCurrentItem());
			if (itemView != null) {
				itemView.imageView.toggleZoom();
			}
		}
		layer.clickCount = 0;
		layer.tapScheduled = false;
	}

}
