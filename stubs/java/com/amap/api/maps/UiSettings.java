// Stand-in for the AMap map SDK (no map renderer here): which gestures and controls the map has.
package com.amap.api.maps;

public class UiSettings {

	boolean scrollGesturesEnabled = true;
	boolean zoomControlsEnabled = true;
	int zoomPosition;

	public void setScrollGesturesEnabled(boolean enabled) {
		scrollGesturesEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setZoomPosition(int position) {
		zoomPosition = position;
	}
}
