/*
 * Hides the activity's face panel whenever the message input is touched; returning false leaves
 * the touch to the input's normal handling.
 */
package com.cytanix.app.swipe.addtag;

import android.view.MotionEvent;
import android.view.View;

class HideFacePanelTouchListener implements View.OnTouchListener{

	final SwipeAddTagActivity activity;
	
	HideFacePanelTouchListener(SwipeAddTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideFacePanel();
		return false;
	}

}
