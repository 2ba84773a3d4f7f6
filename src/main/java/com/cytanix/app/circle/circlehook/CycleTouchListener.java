/*
 * Any touch on the list hides the comment bar, emoji panel and keyboard. Returning false lets the
 * list still scroll and handle clicks.
 */
package com.cytanix.app.circle.circlehook;

import android.view.MotionEvent;
import android.view.View;

class CycleTouchListener implements View.OnTouchListener {
	
	final CycleHookFragment fragment;
	
	CycleTouchListener(CycleHookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.hideInput();
		return false;
	}
}
