/*
 * Brackets the expand animation: at start it sets the text to the view's animAlphaStart, and at
 * end it clears the animation and resets the animating flag.
 */
package com.cytanix.app.widgets;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {

	final ExpandableTextView view;
	
	ExpandAnimationListener(ExpandableTextView view) {
		this.view = view;
	}
	
    @Override
    public void onAnimationEnd(Animation animation){
        view.clearAnimation();
        view.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation){
        ExpandableTextView.applyAlpha(view.textView, view.animAlphaStart);
    }

};
