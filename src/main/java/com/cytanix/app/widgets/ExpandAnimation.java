/*
 * Animates a target view's height from startHeight to endHeight over the ExpandableTextView's
 * animationDuration. On each frame it keeps the inner textView's max height textHeightGap below
 * the target height and fades the text from animAlphaStart up to full alpha.
 */
package com.cytanix.app.widgets;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {

	final ExpandableTextView view;
	
	private final int startHeight;
	private final int endHeight;
	private final View target;

	public ExpandAnimation(ExpandableTextView view, View target, int startHeight, int endHeight) {
		this.view = view;
		this.target = target;
		this.startHeight = startHeight;
		this.endHeight = endHeight;
		setDuration(view.animationDuration);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		// Linear interpolation: with start 100 and end 300, time 0.5 gives 200, so the text's max
		// height becomes 200 minus textHeightGap.
		final int newHeight = (int) (startHeight + interpolatedTime * (endHeight - startHeight));
		view.textView.setMaxHeight(newHeight - view.textHeightGap);
		// No alpha work is done when the start alpha is already 1.
		if (Float.compare(view.animAlphaStart, 1f) != 0) {
			ExpandableTextView.applyAlpha(view.textView, view.animAlphaStart + interpolatedTime * (1f - view.animAlphaStart));
		}
		target.getLayoutParams().height = newHeight;
		target.requestLayout();
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

	/**
	 * True because the layout height changes on every frame.
	 */
	@Override
	public boolean willChangeBounds() {
		return true;
	}

}
