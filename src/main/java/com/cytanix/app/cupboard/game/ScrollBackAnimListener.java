/*
 * Finishes the steal activity with its result once the scroll-back animation ends.
 */
package com.cytanix.app.cupboard.game;

import android.view.animation.Animation;

class ScrollBackAnimListener extends AnimEndListener {
	final CupboardStealActivity	activity;

	ScrollBackAnimListener(CupboardStealActivity activity) {
		this.activity = activity;
	}

	@Override
	void handleAnimEnd(Animation animation) {
		activity.finishWithResult();
	}
}
