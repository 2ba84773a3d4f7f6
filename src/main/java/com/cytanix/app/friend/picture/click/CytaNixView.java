/*
 * setClickAreas stores the areas and listener and creates the gesture detector once. From then on
 * onTouchEvent feeds every event to the detector, AreaGestureListener asks findArea, and findArea
 * maps the touch into image space and returns the first matching area. Until setClickAreas runs,
 * the view behaves as a plain ImageView.
 */
package com.cytanix.app.friend.picture.click;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * An image view whose image has click areas: a tap on an area calls the listener's onClick, a long
 * press its onLongClick. Touches outside every area are left to the parents.
 */
public class CytaNixView extends ImageView {

	private ArrayList<ClickArea> clickAreas;
	ClickListener clickListener;
	private GestureDetector gestureDetector;
	/**
	 * Reused on every lookup, so no Matrix is allocated per touch.
	 */
	private Matrix inverse = new Matrix();
	/**
	 * The last point mapped by findArea. AreaGestureListener reads it right after that call.
	 */
	float imageX;
	float imageY;

	public CytaNixView(Context context) {
		super(context);
	}

	public CytaNixView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setClickAreas(ArrayList<ClickArea> areas, ClickListener listener) {
		clickAreas = areas;
		clickListener = listener;
		if (gestureDetector == null) {
			gestureDetector = new GestureDetector(getContext(), new AreaGestureListener(this));
		}
	}

	/**
	 * The area under the touch point, found in image coordinates (the image may be scaled in the
	 * view); also keeps that point in imageX/imageY.
	 */
	ClickArea findArea(MotionEvent event) {
		// Until areas and listener are set, every touch falls through to the parents.
		if (clickAreas == null || clickListener == null) {
			return null;
		}
		// The image matrix works in the padded content box, so padding is removed first. For
		// example, a touch at (110, 60) with padding 10 and an image drawn at 2x becomes (100,
		// 50), then (50, 25) in the image.
		float[] point = { event.getX() - getPaddingLeft(), event.getY() - getPaddingTop() };
		getImageMatrix().invert(inverse);
		inverse.mapPoints(point);
		imageX = point[0];
		imageY = point[1];
		// Where areas overlap, the first one in list order wins.
		for (ClickArea area : clickAreas) {
			// The cast truncates toward zero. Rect.contains counts the left and top edges but not
			// the right and bottom ones.
			if (area.area != null && area.area.contains((int) imageX, (int) imageY)) {
				return area;
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An event the detector takes, meaning a touch on an area, is consumed. Every other event
		// gets the normal ImageView handling.
		if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}
}
