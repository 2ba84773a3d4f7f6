/*
 * Created once per CytaNixView in setClickAreas. Each gesture asks the view's findArea, which also
 * stores the touch point in image coordinates.
 */
package com.cytanix.app.friend.picture.click;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the gestures on a CytaNixView into clicks and long clicks on the area under the finger.
 */
class AreaGestureListener extends GestureDetector.SimpleOnGestureListener {

	final CytaNixView view;

	AreaGestureListener(CytaNixView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Only a touch that starts on an area is taken; others go on to the view's parents.
		return view.findArea(e) != null;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		ClickArea area = view.findArea(e);
		if (area != null) {
			// findArea has just stored this tap's point, so imageX and imageY belong to this tap,
			// in image coordinates.
			view.clickListener.onClick(e, area, view.imageX, view.imageY);
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// Looked up again rather than reused from onDown, because the image matrix may have
		// changed since then.
		ClickArea area = view.findArea(e);
		if (area != null) {
			view.clickListener.onLongClick(e, area, view.imageX, view.imageY);
		}
	}
}
