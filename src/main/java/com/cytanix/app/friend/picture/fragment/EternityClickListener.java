package com.cytanix.app.friend.picture.fragment;

import android.view.MotionEvent;

import com.cytanix.app.friend.picture.click.ClickListener;

/**
 * Pick events from the Eternity picture go to handlePick, which currently does nothing. Release
 * events are ignored.
 */
class EternityClickListener implements ClickListener {

	final EternityFragment fragment;

	EternityClickListener(EternityFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPick(MotionEvent event, Object obj, float x, float y) {
		handlePick(obj);
	}

	@Override
	public void onRelease(MotionEvent event, Object obj, float x, float y) {
	}
	
	/**
	 * Intentionally empty.
	 */
	private void handlePick(Object obj) {
	}

}
