/*
 * Swaps the guard's and thief's prepare-stage images for their regular images, stops and drops
 * both prepare animations, then starts the game.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;

class ResetViewsRunnable implements Runnable {
	final CupboardStealActivity	activity;

	ResetViewsRunnable(CupboardStealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.guardPrepareIv.setVisibility(View.GONE);
		activity.guardIv.setVisibility(View.VISIBLE);
		activity.thiefPrepareIv.setVisibility(View.GONE);
		activity.thiefIv.setVisibility(View.VISIBLE);
		activity.guardPrepareAnimation.stop();
		activity.thiefPrepareAnimation.stop();
		activity.guardPrepareAnimation = null;
		activity.thiefPrepareAnimation = null;
		// startGame runs only after the views are switched and the prepare animations are cleared.
		activity.startGame();
	}
}
