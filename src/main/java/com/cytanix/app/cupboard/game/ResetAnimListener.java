/*
 * Finishes the steal activity with its result once the reset animation ends.
 */
package com.cytanix.app.cupboard.game;

import android.view.animation.Animation;

class ResetAnimListener extends AnimEndListener {
	final CupboardStealActivity	activity;

	ResetAnimListener(CupboardStealActivity activity) {
		this.activity = activity;
	}

	@Override
	void handleAnimEnd(Animation animation) {
		activity.finishWithResult();
	}
}
