/*
 * Both are abstract here, so implementers must write them. onRefresh and onLoadMore still reach
 * them through the inherited defaults.
 */
package com.cytanix.app.widgets.pullrefresh;

/**
 * A PullRefreshListener that names its events onPullDown / onPullUp.
 */
public interface PullDownUpRefreshListener extends PullRefreshListener {

	@Override
	void onPullDown();

	@Override
	void onPullUp();
}
