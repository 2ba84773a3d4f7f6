/*
 * Carries one left, top, right, bottom frame from ZoomAnimationTask's background thread to the
 * view on the UI thread.
 */
package com.cytanix.app.widgets.image.gesture;

class FrameUpdateRunnable implements Runnable {
	
	final ZoomAnimationTask task;
	final Integer[] frame;
	
	FrameUpdateRunnable(ZoomAnimationTask task, Integer[] frame) {
		this.task = task;
		this.frame = frame;
	}
	
	@Override
	public void run() {
		task.owner.updateFrame(frame[0], frame[1], frame[2], frame[3]);
	}
}
