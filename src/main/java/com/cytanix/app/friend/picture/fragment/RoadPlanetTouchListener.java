/*
 * Turns touches on a RoadPlanetView into point clicks by writing the view's pressed point and
 * start coordinates. A down records the point under the finger, a move past the margin on either
 * axis drops it, and an up with a point still held reports the click.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.MotionEvent;
import android.view.View;

/** {@link RoadPlanetView}触摸监听 */
class RoadPlanetTouchListener implements View.OnTouchListener {
	
	final RoadPlanetView planetView;
	
	RoadPlanetTouchListener(RoadPlanetView planetView) {
		this.planetView = planetView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		float x = event.getX();
		float y = event.getY();
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				planetView.pressedPoint = planetView.findPointAt(x, y);
				planetView.touchX = x;
				planetView.touchY = y;
				// Returning false when no point was hit leaves the event to the view's own
				// handling.
				if(planetView.pressedPoint != null) return true;
				break;
			}
			
			case MotionEvent.ACTION_UP: {
				if(planetView.pressedPoint != null) {
					// Fires on release of a press that stayed within
					// margin.
					planetView.notifyPointClicked(planetView.pressedPoint);
					return true;
				}
				break;
			}
			
			case MotionEvent.ACTION_MOVE: {
				if(planetView.pressedPoint != null) {
					// The margin is tested per axis, so a move of exactly margin in both x and y
					// still counts as a press.
					if(Math.abs(x - planetView.touchX) > planetView.margin || Math.abs(y - planetView.touchY) > planetView.margin) {
						planetView.pressedPoint = null;
					}
					return true;
				}
				break;
			}
			
			default:
				break;
		}
		
		
		return false;
	}
	
}
