/*
 * Timer task that clears the gesture lock: deselects all nine points, empties the selection and
 * path, zeroes the touch position, re-enables drawing and requests a redraw.
 */
package com.cytanix.app.widgets;

import java.util.TimerTask;

class ResetLockTask extends TimerTask {

	final GestureLockView owner;
	
	ResetLockTask(GestureLockView view) {
		super();
		owner = view;
	}
	
	@Override
	public void run() {
		owner.touchX = 0;
		owner.touchY = 0;
		for (int i = 0; i < 9; i++) {
			owner.dots[i].setSelected(false);
		}
		owner.selectedIndexes.clear();
		owner.path.reset();
		owner.drawing = true;
		// postInvalidate because this runs on the timer thread, not the UI thread.
		owner.postInvalidate();
	}
	
}
