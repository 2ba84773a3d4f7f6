/*
 * Pull-to-refresh header for the chat view that inflates its own layout and reports its own
 * height. The per-state hooks and the subtitle setter are left empty.
 */
package com.cytanix.app.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cytanix.app.widgets.pullrefresh.LoadingLayout;
import com.cytanix.app.widgets.pullrefresh.PullRefreshState;
import com.cytanix.heshan.jingwu.app.R;

public class ChatHeaderLoadingLayout extends LoadingLayout {

	private RelativeLayout contentLayout;

	public ChatHeaderLoadingLayout(Context context) {
		super(context);
		initViews(context);
	}

	public ChatHeaderLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		// Looked up after the superclass constructor has run, among the views it added. If the
		// view is not found, getLoadingHeight uses the fallback.
		contentLayout = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);
	}

	@Override
	public int getLoadingHeight() {
		// The fallback is 60 dp in pixels, for example 120 at density 2.0. getHeight reads 0 until
		// the view has been laid out.
		return contentLayout !=null ? contentLayout.getHeight() : (int) (60 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected View createLoadingView(Context context, AttributeSet attrs) {
		return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_chat, null);
	}

	@Override
	protected void onStateChanged(PullRefreshState oldState, PullRefreshState newState) {
		super.onStateChanged(oldState, newState);
	}

	@Override
	public void setSubTitle(CharSequence label) {
	}

	@Override
	protected void onResetState() {
	}

	@Override
	protected void onPullState() {
	}

	@Override
	protected void onReleaseState() {
	}

	@Override
	protected void onRefreshingState() {
	}

}
