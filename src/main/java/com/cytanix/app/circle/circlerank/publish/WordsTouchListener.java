/*
 * Handles any touch on the words scroll area by leaving grid edit mode and hiding the face panel;
 * returning false lets the touch continue to the view.
 */
package com.cytanix.app.circle.circlerank.publish;

import android.view.MotionEvent;
import android.view.View;

class WordsTouchListener implements View.OnTouchListener {
	final PublishWordsFragment fragment;
	
	WordsTouchListener(PublishWordsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (fragment.imageGrid.isEditMode()) {
			fragment.imageGrid.exitEditMode();
		}
		fragment.hideFacePanel();
		return false;
	}
}
