/*
 * After the fish-count animation, compares half the cheer count with the steal level to choose the
 * next move.
 */
package com.cytanix.app.cupboard.game;

import android.view.animation.Animation;

class FishCountAnimListener extends AnimEndListener {
	final CupboardStealActivity	activity;

	FishCountAnimListener(CupboardStealActivity activity) {
		this.activity = activity;
	}

	@Override
	void handleAnimEnd(Animation animation) {
		int level = activity.getStealLevel();
		// Levels above 2 drop by 2, so level 5 becomes 3 and cheerCount 6 or more moves the thief;
		// levels 1 and 2 are used as they are.
		if (level > 2) {
			level -= 2;
		}
		if (activity.cheerCount / 2 >= level) {
			activity.moveThiefToRightEdge();
		} else {
			activity.moveGuardHalf();
		}
	}
}
