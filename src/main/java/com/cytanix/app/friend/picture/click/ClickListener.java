/*
 * Implemented by whoever registers the areas. AreaGestureListener calls onClick on a single tap
 * and onLongClick on a long press.
 */
package com.cytanix.app.friend.picture.click;

import android.view.MotionEvent;

/**
 * Taps on a CytaNixView's click areas; data is the ClickArea that was hit, x and y the touch point
 * in image coordinates.
 */
public interface ClickListener {

	void onClick(MotionEvent event, Object data, float x, float y);

	void onLongClick(MotionEvent event, Object data, float x, float y);
}
