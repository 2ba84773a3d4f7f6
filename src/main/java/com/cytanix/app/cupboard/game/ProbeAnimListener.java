/*
 * After the probe animation, a cheer count of at least seven times the steal level moves the guard
 * off left; for example, level 3 needs 21.
 */
package com.cytanix.app.cupboard.game;

import android.view.animation.Animation;

class ProbeAnimListener extends AnimEndListener {
	final CupboardStealActivity	activity;

	ProbeAnimListener(CupboardStealActivity activity) {
		this.activity = activity;
	}

	@Override
	void handleAnimEnd(Animation animation) {
		if (activity.cheerCount / 7 >= activity.getStealLevel()) {
			activity.moveGuardOffLeft();
		} else {
			activity.moveGuardToRightEdge();
		}
	}
}
