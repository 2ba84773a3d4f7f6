/*
 * Forwards each point selection to its RoadFragment, passing only the selected point's row to
 * refreshPlane.
 */
package com.cytanix.app.friend.picture.fragment;

class RoadDataListener implements PointSelectionCallback {

	final RoadFragment fragment;

	RoadDataListener(RoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPointSelected(RoadPoint roadPoint) {
		fragment.refreshPlane(roadPoint.row);
	}

}
