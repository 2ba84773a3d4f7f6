/*
 * Closes the brief popup when a touch reaches its content layout, clearing focusability first and
 * consuming the event by returning true.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.MotionEvent;
import android.view.View;

class BriefMenuTouchListener implements View.OnTouchListener {

	final BriefMenuWindow popup;
	
	BriefMenuTouchListener(BriefMenuWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popup.setFocusable(false);
		popup.dismiss();
		return true;
	}

}
