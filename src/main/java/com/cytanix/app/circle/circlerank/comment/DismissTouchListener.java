/*
 * Closes the action popup on any touch that reaches its content view, dropping focus first and
 * consuming the event.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
	
	final CycleActionPopup owner;
	
	DismissTouchListener (CycleActionPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.setFocusable(false);
		owner.dismiss();
		return true;
	}
}
