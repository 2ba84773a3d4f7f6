/*
 * Pull-down header with an arrow image and hint text, driven by LoadingLayout's state dispatch.
 * Its layout is inflated by createLoadingView during the superclass constructor, and initViews
 * then prepares three rotations: a 180° flip up for the release state, a flip back down for
 * leaving it, and an endless spin for refreshing. onPullState plays the flip back only when the
 * previous state was RELEASE_TO_REFRESH, so arriving from RESET or NONE just shows the arrow. Each
 * hook clears the running animation before starting a new one, so only one rotation is active at a
 * time.
 */
package com.cytanix.app.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

public class DefaultHeaderLoadingLayout extends LoadingLayout {

	/**
	 * Linear interpolator shared by all instances, so the loading spin turns at a constant speed.
	 */
	static final Interpolator interpolator = new LinearInterpolator();
	
	private RelativeLayout contentLayout;
	
	private ImageView arrowImage;
	
	private TextView hintText;
	
	private Animation loadingAnimation;
	
	private Animation flipUpAnimation;
	
	private Animation flipDownAnimation;
	
	public DefaultHeaderLoadingLayout(Context context) {
		super(context);
		
		initViews(context);
	}
	
	public DefaultHeaderLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}
	
	private void initViews(Context context) {
		// findViewById already works here, because the superclass constructor has added the
		// inflated header as a child.
		contentLayout = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);
		
		arrowImage = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
		hintText = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
		
		arrowImage.setScaleType(ImageView.ScaleType.CENTER);
		arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow);
		
		// Spins from 0 to 359 degrees about the image centre, once every 1000 ms, restarting
		// without end.
		loadingAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		loadingAnimation.setFillAfter(true);
		loadingAnimation.setInterpolator(interpolator);
		loadingAnimation.setDuration(1000);
		loadingAnimation.setRepeatCount(Animation.INFINITE);
		loadingAnimation.setRepeatMode(Animation.RESTART);
		
		// Turns the arrow half a turn in 150 ms; fillAfter keeps it flipped until a later hook
		// clears the animation.
		flipUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setDuration(150);
		flipUpAnimation.setFillAfter(true);
		
		// Reverses the flip from -180 back to 0, also over 150 ms.
		flipDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setDuration(150);
		flipDownAnimation.setFillAfter(true);
	}
	
	@Override
	public int getLoadingHeight() {
		// contentLayout is null only when the id is not found, and then 60dp is used, e.g. density
		// 3.0 gives 180 px; before layout, getHeight returns 0.
		if (null != contentLayout) {
			return contentLayout.getHeight();
		}
		
		return (int) (getResources().getDisplayMetrics().density * 60);
	}

	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_default, null);
	}
	
	/**
	 * Adds nothing to the base dispatch.
	 */
	@Override
	protected void onStateChanged(PullRefreshState state, PullRefreshState oldState) {
		super.onStateChanged(state, oldState);
	}
	
	@Override
	public void setSubTitle(CharSequence subTitle) {
		
	}
	
	@Override
	protected void onResetState() {
		// Clearing the animation drops any fillAfter rotation, so the complete icon is shown
		// unrotated.
		arrowImage.clearAnimation();
		arrowImage.setImageResource(R.drawable.pull_to_refresh_complete);
		
		hintText.setText(R.string.pull_to_refresh_header_down_complete);
	}

	@Override
	protected void onReleaseState() {
		arrowImage.clearAnimation();
		// fillAfter keeps the arrow turned after this flip until another state clears it.
		arrowImage.startAnimation(flipUpAnimation);
		
		hintText.setText(R.string.pull_to_refresh_header_down_ready);
	}
	
	@Override
	protected void onPullState() {
		// The arrow drawable is restored here because the reset and refreshing states swap in
		// other images.
		arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow);
		
		final PullRefreshState previousState = getPreviousState();
		if (PullRefreshState.RELEASE_TO_REFRESH == previousState) {
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipDownAnimation);
		}
		
		hintText.setText(R.string.pull_to_refresh_header_down_init);
	}

	@Override
	protected void onRefreshingState() {
		arrowImage.clearAnimation();
		arrowImage.setImageResource(R.drawable.pull_to_refresh_loading);
		// Sets the view's own rotation property to 0 so the spin animation is not offset by it.
		arrowImage.setRotation(0.0f);
		arrowImage.startAnimation(loadingAnimation);
		
		hintText.setText(R.string.pull_to_refresh_header_down_loading);
	}
	
	
}
