/*
 * Adapts Android's animation listener so subclasses implement only handleAnimEnd, which runs when
 * an animation finishes; start and repeat events are ignored.
 */
package com.cytanix.app.cupboard.game;

import android.view.animation.Animation;

public abstract class AnimEndListener implements Animation.AnimationListener {
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		handleAnimEnd(animation);
	}
	
	abstract void handleAnimEnd(Animation animation);
}
