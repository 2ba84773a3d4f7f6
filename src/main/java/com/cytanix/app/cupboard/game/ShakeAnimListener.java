/*
 * Finishes the steal activity with its result once the shake animation ends.
 */
package com.cytanix.app.cupboard.game;

import android.view.animation.Animation;

class ShakeAnimListener extends AnimEndListener {
	final CupboardStealActivity	activity;

	ShakeAnimListener(CupboardStealActivity activity) {
		this.activity = activity;
	}

	@Override
	void handleAnimEnd(Animation animation) {
		activity.finishWithResult();
	}
}
