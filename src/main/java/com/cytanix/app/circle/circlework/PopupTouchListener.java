/*
 * Closes the owning popup on any touch it receives, turning off focus first, and consumes the
 * event by returning true.
 */
package com.cytanix.app.circle.circlework;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
	
	final CycleMorePopup popup;
	
	PopupTouchListener(CycleMorePopup popup) {
		this.popup = popup;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popup.setFocusable(false);
		popup.dismiss();
		return true;
	}
}
