package com.cytanix.app.cupboard.game;

import android.view.animation.Animation;

class GuardMoveEndListener extends AnimEndListener {
	final CupboardStealActivity	activity;

	GuardMoveEndListener(CupboardStealActivity activity) {
		this.activity = activity;
	}

	@Override
	void handleAnimEnd(Animation animation) {
		// Once the guard's move ends, the activity finishes and hands back its result.
		activity.finishWithResult();
	}
}
