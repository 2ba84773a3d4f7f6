/*
 * Dismisses the RoadPopupWindow given at construction whenever the view it is attached to is
 * clicked.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.View;

class RoadPopupClickListener implements View.OnClickListener {

	final RoadPopupWindow popupWindow;
	
	RoadPopupClickListener(RoadPopupWindow win) {
		popupWindow = win;
	}
	
	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}

}
