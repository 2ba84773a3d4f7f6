/*
 * Footer view that shows a progress bar and hint text for each pull-refresh state. Its layout is
 * inflated by createLoadingView during the superclass constructor, and LoadingLayout's state
 * dispatch calls the hooks defined here. Every state change first hides both views, then the
 * matching hook shows only what that state needs: RESET changes the text but leaves the hint
 * invisible, while REFRESHING shows both the spinner and the hint.
 */
package com.cytanix.app.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

public class DefaultFooterLoadingLayout extends LoadingLayout {

	private ProgressBar progressBar;
	
	private TextView hintText;
	
	public DefaultFooterLoadingLayout(Context context) {
		super(context);
		initViews(context);
	}

	public DefaultFooterLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context) {
		
		// findViewById already works here, because the superclass constructor has added the
		// inflated loading view as a child.
		progressBar = (ProgressBar) findViewById(R.id.pull_to_load_footer_progressbar);
		hintText = (TextView) findViewById(R.id.pull_to_load_footer_hint_textview);
		
		// Starts in RESET; since the initial state is NONE, this call always reaches the hook.
		setState(PullRefreshState.RESET);
	}
	
	@Override
	public int getLoadingHeight() {

		// Uses the measured content height, which is 0 before layout; 40dp is used only when the
		// id is missing, e.g. density 2.0 gives 80 px.
		View contentView = findViewById(R.id.pull_to_load_footer_content);
		if (null != contentView) {
			return contentView.getHeight();
		}
		
		return (int) (getResources().getDisplayMetrics().density * 40);
	}

	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		return LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer_default, null);
	}
	
	@Override
	protected void onStateChanged(PullRefreshState state, PullRefreshState oldState) {
		// Both views are hidden before super dispatches, so each hook has to show again whatever
		// it needs.
		progressBar.setVisibility(View.GONE);
		hintText.setVisibility(View.INVISIBLE);
		
		super.onStateChanged(state, oldState);
	}
	
	@Override
	public void setSubTitle(CharSequence subTitle) {
		
	}
	
	@Override
	protected void onResetState() {
		// The text is updated, but the hint stays invisible after onStateChanged hid it.
		hintText.setText(R.string.pull_to_refresh_header_up_complete);
	}

	@Override
	protected void onReleaseState() {
		hintText.setVisibility(View.VISIBLE);
		hintText.setText(R.string.pull_to_refresh_header_up_ready);
	}
	
	@Override
	protected void onPullState() {
		hintText.setVisibility(View.VISIBLE);
		hintText.setText(R.string.pull_to_refresh_header_up_init);
	}

	@Override
	protected void onRefreshingState() {
		progressBar.setVisibility(View.VISIBLE);
		hintText.setVisibility(View.VISIBLE);
		hintText.setText(R.string.pull_to_refresh_header_up_loading);
	}
	
	@Override
	protected void onNoMoreDataState() {
		hintText.setVisibility(View.VISIBLE);
		hintText.setText(R.string.pull_to_refresh_header_up_nodata);
	}
	
}
