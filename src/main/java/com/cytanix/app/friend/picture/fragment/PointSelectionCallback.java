/*
 * Callback through which a chosen RoadPoint is passed to the listener.
 */
package com.cytanix.app.friend.picture.fragment;

public interface PointSelectionCallback {

	public void onPointSelected(RoadPoint point);
	
}
