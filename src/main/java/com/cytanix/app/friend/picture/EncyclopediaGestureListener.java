package com.cytanix.app.friend.picture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A single tap on the encyclopedia page shows or hides the top bar; the tap is not consumed.
 */
class EncyclopediaGestureListener extends GestureDetector.SimpleOnGestureListener {

	final EncyclopediaActivity activity;

	EncyclopediaGestureListener(EncyclopediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		activity.toggleTopBar();
		return false;
	}
}
