/*
 * Both methods are abstract again here, so implementers must write them, and the default chains
 * below them are cut off.
 */
package com.cytanix.app.widgets.pullrefresh;

/**
 * A PullRefreshListener that names its events onRefresh / onLoadMore.
 */
public interface OnRefreshListener extends PullRefreshListener {

	@Override
	void onRefresh();

	@Override
	void onLoadMore();
}
