/*
 * Click listener that forwards every click on its view to its RoadFragment's showInfo.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.View;

class RoadClickListener implements View.OnClickListener {

	final RoadFragment fragment;
	
	RoadClickListener(RoadFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showInfo();
	}

}
