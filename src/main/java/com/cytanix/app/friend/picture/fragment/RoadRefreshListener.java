/*
 * Forwards each picture selection to its RoadFragment's showInfo, ignoring which picture was
 * chosen.
 */
package com.cytanix.app.friend.picture.fragment;

class RoadRefreshListener implements OnPictureSelectedListener {

	final RoadFragment fragment;

	RoadRefreshListener(RoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPictureSelected(PictureSelection pictureSelection) {
		fragment.showInfo();
	}

}
