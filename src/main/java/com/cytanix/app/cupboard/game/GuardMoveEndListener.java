/*
 * When the guard's move ends, a cheer count of at least five times the steal level sends thief and
 * guard back; for example, level 2 needs 10 cheers.
 */
package com.cytanix.app.cupboard.game;

import android.view.animation.Animation;

class GuardMoveEndListener extends AnimEndListener {
	final CupboardStealActivity	activity;

	GuardMoveEndListener(CupboardStealActivity activity) {
		this.activity = activity;
	}

	@Override
	void handleAnimEnd(Animation animation) {
		if (activity.cheerCount / 5 >= activity.getStealLevel()) {
			// 倒退回去
			activity.moveThiefBack();
			activity.moveGuardBack();
		} else {
			// 从四分之一位置移动到右边
			activity.moveGuardRightFromQuarter();
		}
	}
}
