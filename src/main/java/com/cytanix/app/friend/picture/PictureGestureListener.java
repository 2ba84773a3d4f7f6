/*
 * Gesture handler for the picture screen that acts only on a single tap, where it toggles the top
 * bar; every other gesture is ignored.
 */
package com.cytanix.app.friend.picture;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PictureGestureListener implements GestureDetector.OnGestureListener {
	
	final PictureActivity activity;

	PictureGestureListener(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
        // Returning false leaves the tap unconsumed, and PictureTouchListener ignores the
        // detector's answer anyway because it always returns false.
        activity.toggleTopBar();
		return false;
	}
}
