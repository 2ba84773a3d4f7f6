package com.cytanix.app.widgets.pullrefresh;

/**
 * A PullRefreshListener that names its events onPullDown / onPullUp.
 */
public interface PullRefreshListener2 extends PullRefreshListener {

	@Override
	void onPullDown();

	@Override
	void onPullUp();
}
