/*
 * The same two abstract events as OnRefreshListener, under a name that differs only in the case of
 * its first letter.
 */
package com.cytanix.app.widgets.pullrefresh;

/**
 * A PullRefreshListener that names its events onRefresh / onLoadMore.
 */
public interface onRefreshListener extends PullRefreshListener {

	@Override
	void onRefresh();

	@Override
	void onLoadMore();
}
