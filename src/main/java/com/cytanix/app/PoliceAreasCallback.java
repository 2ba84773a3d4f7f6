/*
 * Passes the finished click areas, together with the fragment's pictureClickListener, to the
 * fragment's contentView; contentView must exist when the callback fires.
 */
package com.cytanix.app;

import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.app.friend.picture.click.ClickRegionCallback;

import java.util.ArrayList;

/**
 * Hands click areas to the fragment's content view once they are loaded; the fragment's picture
 * listener handles taps on them.
 */
class PoliceAreasCallback implements ClickRegionCallback {

	final MiddlePoliceFragment fragment;

	PoliceAreasCallback(MiddlePoliceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAreasReady(ArrayList<ClickArea> areas) {
		fragment.contentView.setClickAreas(areas, fragment.pictureClickListener);
	}

}
