package com.cytanix.app.widgets.pullrefresh;

/**
 * A PullRefreshListener under its short name: c() for the pull-down, f_() for the pull-up.
 */
public interface l extends PullRefreshListener {

	void c();

	void f_();

	@Override
	default void onRefresh() {
		c();
	}

	@Override
	default void onLoadMore() {
		f_();
	}
}
