/*
 * Hides the detail screen's face panel whenever the comment field is touched, returning false so
 * the field still handles the touch itself.
 */
package com.cytanix.app.circle.circletide.detail;

import android.view.MotionEvent;
import android.view.View;

class CycleTideHideTouchListener implements View.OnTouchListener {
	
	final CycleTideDetailActivity activity;
	
	CycleTideHideTouchListener(CycleTideDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.hideFacePanel();
		return false;
	}
}
