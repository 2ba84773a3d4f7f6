/*
 * Base class for pull-refresh header and footer views. The constructor asks the subclass for a
 * loading view through createLoadingView and adds it as a full-width child. Because that call runs
 * inside the superclass constructor, subclass fields are not yet assigned, so the subclass must
 * build the view from its arguments alone. setState records each transition and dispatches the new
 * state to an empty per-state hook that subclasses override, and previousState lets those hooks
 * react to the state they came from.
 */
package com.cytanix.app.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class LoadingLayout extends FrameLayout implements LoadingStateCallback {

	private View loadingView;
	
	/**
	 * Both states start as NONE, so the first setState with any other state always dispatches.
	 */
	private PullRefreshState currentState = PullRefreshState.NONE;
	
	private PullRefreshState previousState = PullRefreshState.NONE;
	
	public LoadingLayout(Context context) {
		this(context, null);
	}
	
	public LoadingLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initLoadingView(context, attrs);
	}
	
	/**
	 * 获取加载视窗高度
	 * @return
	 */
	public abstract int getLoadingHeight();
	
	/**
	 * 创建自定义加载视窗
	 * @param context
	 * @param attrs
	 * @return
	 */
	protected abstract View createLoadingView(Context context, AttributeSet attrs);
	
	/**
	 * 显示拉动部分视窗,仅在RefreshState.PULL_TO_REFRESH有效
	 * @param scale
	 */
	public void onPull(float scale) {
		
	}
	
	public void setState(PullRefreshState state) {
		// Setting the state it already has is ignored, so hooks run only on real transitions, and
		// after any transition previousState differs from currentState.
		if (currentState != state) {
			previousState = currentState;
			currentState = state;
			
			onStateChanged(state, previousState);
		}
	}
	
	/**
	 * Maps each state to its hook; NONE reaches no hook.
	 */
	protected void onStateChanged(PullRefreshState state, PullRefreshState oldState) {
		switch (state) {
		case RESET:
			onResetState();
			break;
		case RELEASE_TO_REFRESH:
			onReleaseState();
			break;
		case PULL_TO_REFRESH:
			onPullState();
			break;
		case REFRESHING:
			onRefreshingState();
			break;
		case NO_MORE_DATA:
			onNoMoreDataState();
		default:
			break;
		}
	}
	
	public void setSubTitle(CharSequence subTitle) {
		
	}
	
	/**
	 * The default hooks are empty, so a subclass overrides only the states it displays.
	 */
	protected void onResetState() {
		
	}
	
	// 初始化加载视窗,将其作为自身子视图加入
	protected void initLoadingView(Context context, AttributeSet attrs) {
		
		// Called during construction, before any subclass field initializers have run.
		loadingView = createLoadingView(context, attrs);
		if (null == loadingView) {
			// A subclass that returns null makes construction fail here.
			throw new NullPointerException("Loading view can not be null.");
		}
		
		// The loading view fills the parent's width and takes its own content height.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(loadingView, params);
	}
	
	protected void onReleaseState() {
		
	}
	
	protected void onPullState() {
		
	}
	
	protected void onRefreshingState() {
		
	}
	
	protected void onNoMoreDataState() {
		
	}
	
	/**
	 * Lets subclass hooks check the transition's origin, as the header's onPullState does.
	 */
	protected PullRefreshState getPreviousState() {
		return previousState;
	}
	
}
