/*
 * Only the two head methods, onRefresh and onLoadMore, are called by PullToRefreshBase. A name
 * lower in a chain runs only if every name above it is left as the default.
 */
package com.cytanix.app.widgets.pullrefresh;

/**
 * Told by PullToRefreshBase when a pull-down (refresh) or a pull-up (load more) is released.
 * The screens name the two events in several ways; each name falls through to the next, so a
 * listener overrides the one name it uses for each event.
 */
public interface PullRefreshListener {

	/** Pull-down released. */
	default void onRefresh() {
		onPullDownToRefresh();
	}

	default void onPullDownToRefresh() {
		onPullDownRefresh();
	}

	default void onPullDownRefresh() {
		onPullDown();
	}

	/**
	 * The pull-down chain ends here and does nothing. Without an override, the release is ignored
	 * and the header stays refreshing until a complete call.
	 */
	default void onPullDown() {
	}

	/** Pull-up released. */
	default void onLoadMore() {
		onPullUpToRefresh();
	}

	default void onPullUpToRefresh() {
		onPullUpLoad();
	}

	default void onPullUpLoad() {
		onPullUpRefresh();
	}

	default void onPullUpRefresh() {
		onPullUp();
	}

	/**
	 * Unlike the pull-down chain, the pull-up chain goes on through onPullStart and onRefreshStart
	 * to tryLoad.
	 */
	default void onPullUp() {
		onPullStart();
	}

	default void onPullStart() {
		onRefreshStart();
	}

	default void onRefreshStart() {
		tryLoad();
	}

	default void tryLoad() {
	}
}
