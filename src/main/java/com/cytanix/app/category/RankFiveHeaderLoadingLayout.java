/*
 * Provides a pull-to-refresh header that changes an arrow icon and its rotation as the refresh
 * state moves through pull, release, refreshing and reset. The three animations are built once in
 * initViews and reused for every state change. Release turns the arrow by minus 180 degrees and
 * holds it there. Pulling again after a release turns it back. Refreshing spins a loading icon
 * without end, and reset shows a completion icon. initViews finds its children with findViewById,
 * so the superclass must already hold the layout from createLoadingView when the constructors call
 * it.
 */
package com.cytanix.app.category;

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

import com.cytanix.app.widgets.pullrefresh.LoadingLayout;
import com.cytanix.app.widgets.pullrefresh.PullRefreshState;
import com.cytanix.heshan.jingwu.app.R;

public class RankFiveHeaderLoadingLayout extends LoadingLayout {

	static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

	private RelativeLayout headerContent;
	private ImageView arrowImage;
	private TextView hintText;

	private Animation resetAnim, releaseAnim, loadingAnim;

	public RankFiveHeaderLoadingLayout(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * attrs is not passed on, so both constructors build the same views.
	 */
	public RankFiveHeaderLoadingLayout(Context context, AttributeSet attrs) {
		super(context);
		initViews(context);
	}

	@Override
	public int getLoadingHeight() {
		// Uses the measured height of the content view once it exists, otherwise 60dp in pixels:
		// at density 2.0 that is 120.
		return headerContent != null ? headerContent.getHeight() : (int) (60 * getResources()
				.getDisplayMetrics().density);
	}

	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_default, null);
	}

	@Override
	protected void onStateChanged(PullRefreshState curState, PullRefreshState oldState) {
		super.onStateChanged(curState, oldState);
	}

	public void setHint(String hint) {
		hintText.setText(hint);
	}

	@Override
	protected void onResetState() {
		// Clearing the animation drops any rotation held by fillAfter before the completion icon
		// is shown.
		arrowImage.clearAnimation();
		arrowImage.setImageResource(R.drawable.pull_to_refresh_complete);
	}

	@Override
	protected void onReleaseState() {
		arrowImage.clearAnimation();
		arrowImage.startAnimation(releaseAnim);
	}
	
	@Override
	protected void onPullState() {
		// The reverse rotation runs only when coming from the release state, where the arrow was
		// left turned. From any other state the icon is simply replaced.
		arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow);
		if (PullRefreshState.RELEASE_TO_REFRESH == getPreviousState()) {
			arrowImage.clearAnimation();
			arrowImage.startAnimation(resetAnim);
		}
	}

	@Override
	protected void onRefreshingState() {
		arrowImage.clearAnimation();
		arrowImage.setImageResource(R.drawable.pull_to_refresh_loading);
		// The view's own rotation property is reset separately from the animation, so any earlier
		// setRotation does not tilt the spinner.
		arrowImage.setRotation(0);
		arrowImage.startAnimation(loadingAnim);
	}

	private void initViews(Context context) {
		headerContent = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);
		arrowImage = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
		hintText = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);

		arrowImage.setScaleType(ImageView.ScaleType.CENTER);
		arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow);

		// Spins 0 to 359 degrees about the centre once per 1000 ms, restarting from the start each
		// time, at constant speed because of the linear interpolator.
		loadingAnim = new RotateAnimation(0, +359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		loadingAnim.setFillAfter(true);
		loadingAnim.setInterpolator(LINEAR_INTERPOLATOR);
		loadingAnim.setDuration(1000);
		loadingAnim.setRepeatCount(Animation.INFINITE);
		loadingAnim.setRepeatMode(Animation.RESTART);

		// Held after finishing so the arrow stays reversed until another state clears or replaces
		// the animation.
		releaseAnim = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		releaseAnim.setDuration(150);
		releaseAnim.setFillAfter(true);

		resetAnim = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		resetAnim.setDuration(150);
		resetAnim.setFillAfter(true);
	}
}
