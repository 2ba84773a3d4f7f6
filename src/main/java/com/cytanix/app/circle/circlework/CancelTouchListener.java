/*
 * Closes the whole comment dialog through hideInput when the view it is set on is touched.
 */
package com.cytanix.app.circle.circlework;

import android.view.MotionEvent;
import android.view.View;

class CancelTouchListener implements View.OnTouchListener {
	final CircleWorkCommentDialog dialog;

	CancelTouchListener(CircleWorkCommentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// This runs on every touch event, including the first down. Returning false leaves the
		// event unconsumed.
		dialog.hideInput();
		return false;
	}
}
