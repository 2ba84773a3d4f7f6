/*
 * Connects the pull-to-refresh widget to the map activity: a refresh pull loads the next page, and
 * load-more does nothing.
 */
package com.cytanix.app.circle.circlework.sign;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class MapRefreshListener implements PullRefreshListener {

    final CircleWorkSignMapActivity activity;

    MapRefreshListener(CircleWorkSignMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadNextPage();
    }

    @Override
    public void onLoadMore() {

    }
}
