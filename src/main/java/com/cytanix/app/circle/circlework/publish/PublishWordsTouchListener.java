/*
 * Touch handler that clears the fragment's content-focus flag and hides input on every touch,
 * returning false so the touched view still handles the event itself.
 */
package com.cytanix.app.circle.circlework.publish;

import android.view.MotionEvent;
import android.view.View;

class PublishWordsTouchListener implements View.OnTouchListener {

	final PublishWordsFragment fragment;
	PublishWordsTouchListener(PublishWordsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.contentFocused = false;
		fragment.hideInput();
		return false;
	}

}
