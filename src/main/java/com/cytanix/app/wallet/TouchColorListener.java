/*
 * Changes a drawable's color on touch: press sets alpha 0xFF and release sets alpha 0xE6, both on
 * the same RGB value.
 */
package com.cytanix.app.wallet;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

class TouchColorListener implements View.OnTouchListener {

	final WalletBuscardActivity activity;
	final GradientDrawable drawable;

	TouchColorListener(WalletBuscardActivity activity, GradientDrawable drawable) {
		this.activity = activity;
		this.drawable = drawable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			drawable.setColor(0xFF16A8EF);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			drawable.setColor(0xE616A8EF);
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
