/*
 * Runs 500 ms after a first touch down and asks the controller to toggle zoom if the finger is
 * still down and has not moved.
 */
package com.cytanix.app.widgets.image.gesture;

class LongPressRunnable implements Runnable {
	final EasyGestureImageView owner;
	
	LongPressRunnable(EasyGestureImageView owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.touching) {
			owner.clickPending = false;
			owner.controller.toggleZoom();
			owner.clickPending = true;
		}
	}
}
