package com.cytanix.app.cupboard;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * Pull-to-refresh hook for the consume list. Only pull-down does anything; load-more is
 * deliberately empty.
 */
class ConsumeRefreshListener implements PullRefreshListener {

    private final CupboardConsumeDetailActivity activity;

    ConsumeRefreshListener(CupboardConsumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Reloads the whole list. ConsumeListCallback closes the refresh indicator when the
        // reply arrives.
        activity.loadConsumeList();
    }

}
