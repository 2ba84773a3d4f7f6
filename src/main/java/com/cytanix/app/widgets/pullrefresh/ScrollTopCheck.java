/*
 * Once any check is set, PullToRefreshBase no longer tests canScrollVertically itself, so an
 * implementer must answer both questions.
 */
package com.cytanix.app.widgets.pullrefresh;

import android.view.View;

/**
 * Asked by PullToRefreshBase whether its content may be pulled down (it is at its top) or up (it
 * is at its bottom). The screens name the two questions in several ways; each name falls through
 * to the next, so a check overrides the one name it uses for each question.
 */
public interface ScrollTopCheck {

	default boolean isReadyForPullDown(View content) {
		return canPullDown(content);
	}

	default boolean canPullDown(View content) {
		return canRefresh(content);
	}

	default boolean canRefresh(View content) {
		return isAtTop(content);
	}

	/**
	 * Without an override, a pull-down is never allowed.
	 */
	default boolean isAtTop(View content) {
		return false;
	}

	default boolean isReadyForPullUp(View content) {
		return canPullUp(content);
	}

	default boolean canPullUp(View content) {
		return canLoadMore(content);
	}

	default boolean canLoadMore(View content) {
		return isAtBottom(content);
	}

	/**
	 * The pull-up chain runs one step further, to isPullBlocked, which also returns false by
	 * default.
	 */
	default boolean isAtBottom(View content) {
		return isPullBlocked(content);
	}

	default boolean isPullBlocked(View content) {
		return false;
	}
}
