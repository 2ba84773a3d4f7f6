/*
 * onTouch keeps the last pointer positions, span and angle between events and sends the
 * differences to the view's moveBy, zoomBy and rotateBy. mToBefore and mToNext are cleared at each
 * ACTION_DOWN and set only during a zoomed drag that hits an edge in gallery mode; the getters
 * read them.
 */
package cn.cytanix.nemo.util.widget.gestureImageView;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a zoomed image with one finger, zooms (and, when allowed, turns) it with two. In a gallery
 * a drag past the image's left or right edge marks that the gallery should go to the page before
 * or after.
 */
public class GestureImageViewTouchListener implements View.OnTouchListener {

	private final GestureImageView mView;
	private float mLastX;
	private float mLastY;
	private float mLastSpan;
	private float mLastAngle;
	private boolean mToBefore;
	private boolean mToNext;

	GestureImageViewTouchListener(GestureImageView view) {
		mView = view;
	}

	public boolean getIsTotBefore() {
		return mToBefore;
	}

	public boolean getIsToNext() {
		return mToNext;
	}

	/**
	 * Double tap: zoom in to twice the fitted size at the point, or back out when zoomed.
	 */
	public void startZoom(MotionEvent event) {
		if (mView.isZoomed()) {
			// A factor of 0 is raised to the fitted scale by zoomBy, which also recentres; a
			// factor of 2 from the fitted size doubles it.
			mView.zoomBy(0f, event.getX(), event.getY());
		} else {
			mView.zoomBy(2f, event.getX(), event.getY());
		}
	}

	private static float span(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = event.getX();
			mLastY = event.getY();
			mToBefore = false;
			mToNext = false;
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			mLastSpan = span(event);
			mLastAngle = angle(event);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float span = span(event);
				// Skips zooming when the fingers started on the same point, which would divide by
				// zero.
				if (mLastSpan > 0) {
					mView.zoomBy(span / mLastSpan, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				}
				if (mView.isCanRotate()) {
					float angle = angle(event);
					mView.rotateBy(angle - mLastAngle);
					mLastAngle = angle;
				}
				mLastSpan = span;
				return true;
			}
			float dx = event.getX() - mLastX;
			float dy = event.getY() - mLastY;
			mLastX = event.getX();
			mLastY = event.getY();
			if (!mView.isZoomed()) {
				// An unzoomed image does not move; in gallery mode false is returned, so the event
				// is not consumed here.
				return !mView.isGalleryView();
			}
			float half = mView.getRomateImageWidth() / 2;
			float left = mView.getImageX() - half + dx;
			float right = mView.getImageX() + half + dx;
			if (left > 0 && dx > 0) {
				mToBefore = mView.isGalleryView();
				// Stops the left edge at the view's left: centre 480 and half-width 500 put the
				// edge at -20, so a dx of 50 is cut to 20.
				dx = Math.max(0, dx - left);
			} else if (right < mView.getWidth() && dx < 0) {
				mToNext = mView.isGalleryView();
				// The same at the right: in a view 1080 wide, centre 600 and half-width 500 put
				// the edge at 1100, so a dx of -50 is cut to -20.
				dx = Math.min(0, dx + mView.getWidth() - right);
			}
			mView.moveBy(dx, dy);
			return true;
		case MotionEvent.ACTION_POINTER_UP:
			// The remaining finger becomes the reference, so the next single-finger move does not
			// jump.
			int keep = event.getActionIndex() == 0 ? 1 : 0;
			mLastX = event.getX(keep);
			mLastY = event.getY(keep);
			return true;
		default:
			return true;
		}
	}
}
