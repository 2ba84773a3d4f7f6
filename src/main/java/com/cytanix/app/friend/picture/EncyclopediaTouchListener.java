/*
 * Feeds each touch on the encyclopedia view into the activity's gestureDetector2 and returns
 * false, so the view still handles the event itself.
 */
package com.cytanix.app.friend.picture;

import android.view.MotionEvent;
import android.view.View;

class EncyclopediaTouchListener implements View.OnTouchListener {
	
	final EncyclopediaActivity activity;
	
	EncyclopediaTouchListener(EncyclopediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.gestureDetector2.onTouchEvent(event);
		return false;
	}

}
