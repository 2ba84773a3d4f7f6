/*
 * Passes each touch on the picture view to the activity's gestureDetector and returns false, so
 * the view still receives the event.
 */
package com.cytanix.app.friend.picture;

import android.view.MotionEvent;
import android.view.View;

class PictureTouchListener implements View.OnTouchListener {
	
	final PictureActivity activity;

	PictureTouchListener(PictureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.gestureDetector.onTouchEvent(event);
		return false;
	}
}
