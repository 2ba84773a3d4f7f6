/*
 * Turns touches on a RoadProgressView into point selections by writing the view's pressedPoint,
 * touchX and touchY fields. A press on a point arms that point. Moving farther than the view's
 * margin on either axis disarms it. Releasing while it is still armed calls selectPoint.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.MotionEvent;
import android.view.View;

class RoadProgressTouchListener implements View.OnTouchListener {

	final RoadProgressView progressView;
	
	RoadProgressTouchListener(RoadProgressView view) {
		progressView = view;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Events are reported as handled only while a point is armed, so a press that finds no
		// point returns false.
		boolean actionHandled = false;
		
		float xx = event.getX();
		float yy = event.getY();
		
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			progressView.pressedPoint = progressView.findPointAt(xx, yy);
			progressView.touchX = xx;
			progressView.touchY = yy;
			if (progressView.pressedPoint != null) {
				actionHandled = true;
			}
			break;
			
		case MotionEvent.ACTION_UP:
			if (progressView.pressedPoint != null) {
				// pressedPoint is not cleared after selection; the next ACTION_DOWN overwrites it.
				progressView.selectPoint(progressView.pressedPoint);
				actionHandled = true;
			}
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (progressView.pressedPoint != null) {
				
				if (Math.abs(xx - progressView.touchX) > progressView.margin ||
						Math.abs(yy - progressView.touchY) > progressView.margin) {
					progressView.pressedPoint = null;
				}
				
				actionHandled = true;
			}
			break;
			
		}
		
		return actionHandled;
	}

}
