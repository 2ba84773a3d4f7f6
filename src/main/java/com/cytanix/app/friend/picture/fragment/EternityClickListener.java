package com.cytanix.app.friend.picture.fragment;

import android.view.MotionEvent;

import com.cytanix.app.friend.picture.click.ClickListener;

/**
 * Clicks on the Eternity picture go to handlePick, which currently does nothing. Long clicks
 * events are ignored.
 */
class EternityClickListener implements ClickListener {

	final EternityFragment fragment;

	EternityClickListener(EternityFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(MotionEvent event, Object obj, float x, float y) {
		handlePick(obj);
	}

	@Override
	public void onLongClick(MotionEvent event, Object obj, float x, float y) {
	}
	
	/**
	 * Intentionally empty.
	 */
	private void handlePick(Object obj) {
	}

}
