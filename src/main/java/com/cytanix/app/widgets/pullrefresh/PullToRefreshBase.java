/*
 * Lays its children out vertically between a loading header and a loading footer, which negative
 * padding keeps out of sight. It reveals them by scrolling the whole container: a negative scrollY
 * shows the header and a positive one shows the footer. onInterceptTouchEvent takes a drag from
 * the content once it passes the touch slop and the content is at its top or bottom. onTouchEvent
 * then moves the container at half the finger's speed and keeps pullDownState and pullUpState in
 * step with the header and footer. A release past the loading height tells the listener and holds
 * REFRESHING until a complete call; a shorter release slides back.
 */
package com.cytanix.app.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical container that shows a header above its content when pulled down (refresh) and a
 * footer below it when pulled up (load more), and tells its PullRefreshListener when either is
 * released past the loading view's height. The screens end the loading through one of the
 * *Complete / stop* / finish* methods when their data has come.
 */
public class PullToRefreshBase extends LinearLayout {

	/** The content moves half as far as the finger. */
	private static final float FRICTION = 2.0f;

	/**
	 * Always child 0; setHeaderLayout puts its replacement at the same index.
	 */
	private LoadingLayout headerLayout;
	private LoadingLayout footerLayout;
	private PullRefreshListener refreshListener;
	/**
	 * When set, this replaces the canScrollVertically test entirely, for both directions.
	 */
	private ScrollTopCheck scrollTopCheck;

	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled = false;

	/**
	 * REFRESHING in either of these blocks all touch handling and any second start, until the
	 * matching complete call moves it to RESET.
	 */
	private PullRefreshState pullDownState = PullRefreshState.NONE;
	private PullRefreshState pullUpState = PullRefreshState.NONE;

	/**
	 * The last loading heights seen in onLayout. The padding is their negative, and they serve as
	 * the release threshold and as the resting scroll while loading.
	 */
	private int headerHeight;
	private int footerHeight;
	private long scrollDuration = 150;
	private final Scroller scroller;
	private final int touchSlop;
	/**
	 * The Y of the previous touch event, so each move scrolls by the difference since the last
	 * one.
	 */
	private float lastY = -1;
	/**
	 * Kept across events, so once a drag is taken, later moves keep being taken until the gesture
	 * ends.
	 */
	private boolean intercepted;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		scroller = new Scroller(context);
		// Moves shorter than this are left to the content, as taps or its own scrolling.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerLayout = new DefaultHeaderLoadingLayout(context);
		footerLayout = new DefaultFooterLoadingLayout(context);
		// Only the header is added here. The footer waits for onFinishInflate so that it lands
		// after the inflated content.
		addView(headerLayout, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onFinishInflate() {
		// A container built in code without inflating never reaches this method. Its footer is
		// then never added, and onLayout counts the footer's height as zero.
		super.onFinishInflate();
		// The children from the layout sit between the header and the footer.
		addView(footerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** The first child that is neither the header nor the footer. */
	private View getContentView() {
		// Skips the header and footer by identity. A container holding only those two returns
		// null, and both pulls then count as ready.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != headerLayout && child != footerLayout) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The content fills the visible height; header and footer lie outside it.
		View content = getContentView();
		// The check stops a new layout from being requested on every size change once the height
		// already matches.
		if (content != null && content.getLayoutParams().height != h) {
			content.getLayoutParams().height = h;
			// Posted, so the request comes after the layout pass in which onSizeChanged was
			// called.
			post(new Runnable() {
				@Override
				public void run() {
					requestLayout();
				}
			});
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int header = headerLayout.getLoadingHeight();
		// A footer that was never added has no parent link to this view, so its height counts as
		// zero.
		int footer = footerLayout.getParent() == this ? footerLayout.getLoadingHeight() : 0;
		// The padding is set only on a change. Example: a 120 px header and a footer that was
		// never added give top padding -120 and bottom padding 0.
		if (header != headerHeight || footer != footerHeight) {
			// Negative padding hides the header above the top and the footer below the bottom.
			headerHeight = header;
			footerHeight = footer;
			setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), -footerHeight);
		}
	}

	private boolean isReadyForPullDown() {
		View content = getContentView();
		if (scrollTopCheck != null) {
			return scrollTopCheck.isReadyForPullDown(content);
		}
		// Ready when the content cannot scroll further up, that is, when it is at its top. No
		// content counts as ready.
		return content == null || !content.canScrollVertically(-1);
	}

	private boolean isReadyForPullUp() {
		View content = getContentView();
		if (scrollTopCheck != null) {
			return scrollTopCheck.isReadyForPullUp(content);
		}
		return content == null || !content.canScrollVertically(1);
	}

	private boolean isLoading() {
		return pullDownState == PullRefreshState.REFRESHING || pullUpState == PullRefreshState.REFRESHING;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With both pulls off, every event goes straight to the content.
		if (!pullRefreshEnabled && !pullLoadEnabled) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture starts fresh: intercepted is cleared and the distance is measured from
			// the press.
			lastY = ev.getY();
			intercepted = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			if (!intercepted && Math.abs(dy) > touchSlop && !isLoading()) {
				// A header or footer that is still partly shown, for example while it slides back,
				// is taken over whichever way the finger moves.
				if (getScrollY() != 0) {
					intercepted = true;
				} else if (dy > 0) {
					intercepted = pullRefreshEnabled && isReadyForPullDown();
				} else {
					intercepted = pullLoadEnabled && isReadyForPullUp();
				}
				if (intercepted) {
					// Restarting from here makes onTouchEvent's first move count only the motion
					// after interception, so the container does not jump by the slop distance.
					lastY = ev.getY();
				}
			}
			break;
		default:
			// Up, cancel and any other action end the gesture.
			intercepted = false;
			break;
		}
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While loading, touch is ignored and the header or footer stays fixed at its loading
		// height.
		if ((!pullRefreshEnabled && !pullLoadEnabled) || isLoading()) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Example: the finger moves from y 300 to 340, so delta is 20. At scrollY 0 with the
			// content at its top, pullHeader gets min(0, 0 - 20) = -20.
			float delta = (ev.getY() - lastY) / FRICTION;
			lastY = ev.getY();
			int scrollY = getScrollY();
			// Each branch clamps at 0, so one move never carries a pull-down over into the footer.
			// A header already showing (scrollY < 0) follows the finger both ways.
			if (pullRefreshEnabled && (scrollY < 0 || (scrollY == 0 && delta > 0 && isReadyForPullDown()))) {
				pullHeader(Math.min(0, (int) (scrollY - delta)));
				return true;
			}
			if (pullLoadEnabled && (scrollY > 0 || (scrollY == 0 && delta < 0 && isReadyForPullUp()))) {
				pullFooter(Math.max(0, (int) (scrollY - delta)));
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			intercepted = false;
			// The sign of scrollY tells which side is open. A release at exactly 0 leaves both
			// states unchanged.
			if (getScrollY() < 0) {
				if (pullDownState == PullRefreshState.RELEASE_TO_REFRESH) {
					startPullDownRefreshing(true);
				} else {
					resetHeader();
				}
			} else if (getScrollY() > 0) {
				if (pullUpState == PullRefreshState.RELEASE_TO_REFRESH) {
					startPullUpRefreshing();
				} else {
					resetFooter();
				}
			}
			return true;
		default:
			return false;
		}
	}

	/**
	 * scrollY is zero or negative. With headerHeight 100, a pull to -120 is 120 > 100, giving
	 * RELEASE_TO_REFRESH and onPull(1.2); a pull to -80 gives PULL_TO_REFRESH and onPull(0.8). A
	 * zero height skips onPull.
	 */
	private void pullHeader(int scrollY) {
		scrollTo(0, scrollY);
		int pulled = Math.abs(scrollY);
		pullDownState = pulled > headerHeight ? PullRefreshState.RELEASE_TO_REFRESH : PullRefreshState.PULL_TO_REFRESH;
		headerLayout.setState(pullDownState);
		if (headerHeight > 0) {
			headerLayout.onPull(pulled / (float) headerHeight);
		}
	}

	/**
	 * Uses the same threshold test as pullHeader, against footerHeight, but the footer gets no
	 * onPull scale.
	 */
	private void pullFooter(int scrollY) {
		scrollTo(0, scrollY);
		pullUpState = scrollY > footerHeight ? PullRefreshState.RELEASE_TO_REFRESH : PullRefreshState.PULL_TO_REFRESH;
		footerLayout.setState(pullUpState);
	}

	private void smoothScrollTo(int y, boolean smooth) {
		// Stops a slide in progress, so the new slide starts from the current scroll position.
		scroller.forceFinished(true);
		if (!smooth || scrollDuration <= 0) {
			scrollTo(0, y);
			return;
		}
		// The scroller only computes positions; postInvalidate starts the redraws in which
		// computeScroll applies them.
		scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), (int) scrollDuration);
		postInvalidate();
	}

	@Override
	public void computeScroll() {
		// Called while drawing. Each step moves the content and asks for another frame until the
		// scroller reports it is done.
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}

	private void startPullDownRefreshing(boolean smooth) {
		// Blocks a second refresh, or a refresh during a load, so the listener is told once per
		// loading.
		if (isLoading()) {
			return;
		}
		pullDownState = PullRefreshState.REFRESHING;
		headerLayout.setState(PullRefreshState.REFRESHING);
		// Rests with exactly the header's full height showing for as long as the refresh runs.
		smoothScrollTo(-headerHeight, smooth);
		// The state is already REFRESHING here, so a listener that calls onPullDownRefreshComplete
		// inside onRefresh still resets the header.
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	private void startPullUpRefreshing() {
		if (isLoading()) {
			return;
		}
		pullUpState = PullRefreshState.REFRESHING;
		footerLayout.setState(PullRefreshState.REFRESHING);
		smoothScrollTo(footerHeight, true);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}

	private void resetHeader() {
		pullDownState = PullRefreshState.RESET;
		headerLayout.setState(PullRefreshState.RESET);
		smoothScrollTo(0, true);
	}

	private void resetFooter() {
		pullUpState = PullRefreshState.RESET;
		footerLayout.setState(PullRefreshState.RESET);
		smoothScrollTo(0, true);
	}

	/** Ends a pull-down refresh: the header goes back out of sight. */
	public void onPullDownRefreshComplete() {
		// Does nothing unless a refresh is running, so extra or early calls have no effect.
		if (pullDownState == PullRefreshState.REFRESHING) {
			resetHeader();
		}
	}

	/** Ends a pull-up load: the footer goes back out of sight. */
	public void onPullUpRefreshComplete() {
		if (pullUpState == PullRefreshState.REFRESHING) {
			resetFooter();
		}
	}

	/** Ends whichever of the two is running. */
	public void onRefreshComplete() {
		onPullDownRefreshComplete();
		onPullUpRefreshComplete();
	}

	/**
	 * Shows the header refreshing and tells the listener, as if the user had pulled down.
	 * @param smooth whether the header slides in
	 * @param delay milliseconds to wait first
	 */
	public void doPullRefreshing(final boolean smooth, long delay) {
		// Posted, so it runs on the main thread after the delay. If a load is running by then,
		// nothing happens.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				startPullDownRefreshing(smooth);
			}
		}, delay);
	}

	public void setOnRefreshListener(PullRefreshListener listener) {
		refreshListener = listener;
	}

	public void setScrollTopCheck(ScrollTopCheck check) {
		scrollTopCheck = check;
	}

	/** Allows the pull-down (refresh). On by default. */
	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	/** Allows the pull-up (load more). Off by default. */
	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	/** The text under the header's hint, e.g. when it was last refreshed. */
	public void setLastUpdatedLabel(CharSequence label) {
		// Only the header gets this label; the footer's subtitle is never set here.
		headerLayout.setSubTitle(label);
	}

	/** Puts another header in place of the default one. */
	public void setHeaderLayout(LoadingLayout header) {
		removeView(headerLayout);
		headerLayout = header;
		addView(header, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// A value that differs from the measured height, so the next onLayout recomputes the
		// padding for the new header.
		headerHeight = -1;
		requestLayout();
	}

	/** How long the header and footer take to slide back, in milliseconds. */
	public void setAnimationDuration(long duration) {
		// A value of zero or less makes every slide jump at once (see smoothScrollTo).
		scrollDuration = duration;
	}

	// The other names the screens call these by.

	public void setRefreshCallback(PullRefreshListener listener) {
		setOnRefreshListener(listener);
	}

	public void setRefreshListener(PullRefreshListener listener) {
		setOnRefreshListener(listener);
	}

	public void setOnRefreshDownListener(PullRefreshListener listener) {
		setOnRefreshListener(listener);
	}

	/**
	 * All the names below only forward to the methods above. A ScrollTopCheck set through one name
	 * replaces a check set through another, and stop/finish/complete names end only their own
	 * side.
	 */
	public void setOnPullListener(ScrollTopCheck check) {
		setScrollTopCheck(check);
	}

	public void setPullCallback(ScrollTopCheck check) {
		setScrollTopCheck(check);
	}

	public void setReadyForPullChecker(ScrollTopCheck check) {
		setScrollTopCheck(check);
	}

	public void setOnRefreshUpListener(ScrollTopCheck check) {
		setScrollTopCheck(check);
	}

	public void setPullToRefreshEnabled(boolean enabled) {
		setPullRefreshEnabled(enabled);
	}

	public void setRefreshEnabled(boolean enabled) {
		setPullRefreshEnabled(enabled);
	}

	public void setPullDownEnabled(boolean enabled) {
		setPullRefreshEnabled(enabled);
	}

	public void setPullUpEnabled(boolean enabled) {
		setPullLoadEnabled(enabled);
	}

	public void setLoadMoreEnabled(boolean enabled) {
		setPullLoadEnabled(enabled);
	}

	public void stopRefresh() {
		onPullDownRefreshComplete();
	}

	public void finishRefresh() {
		onPullDownRefreshComplete();
	}

	public void completePullDown() {
		onPullDownRefreshComplete();
	}

	public void stopLoadMore() {
		onPullUpRefreshComplete();
	}

	public void finishLoadMore() {
		onPullUpRefreshComplete();
	}

	public void onLoadMoreComplete() {
		onPullUpRefreshComplete();
	}

	public void completePullUp() {
		onPullUpRefreshComplete();
	}

	public void refreshComplete() {
		onRefreshComplete();
	}

	public void loadComplete() {
		onRefreshComplete();
	}

	public void startRefresh(boolean smooth, long delay) {
		doPullRefreshing(smooth, delay);
	}

	public void setRefreshDuration(long duration) {
		setAnimationDuration(duration);
	}
}
