/*
 * Runs 300 ms after a release. One tap resets through the controller, and two or more toggle the
 * view's zoom; then the tap state is cleared.
 */
package com.cytanix.app.widgets.image.gesture;

class TapRunnable implements Runnable {
	final EasyGestureImageView owner;
	
	TapRunnable(EasyGestureImageView owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.tapCount < 2) {
			owner.controller.resetFrame();
		} else {
			owner.toggleZoom();
		}

		owner.tapCount = 0;
		owner.tapScheduled = false;
	}
}
