package com.cytanix.app.guest.detail;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * Both pull directions only stop the refresh indicator; they do not reload.
 */
class SeaterDetailRefreshListener implements PullRefreshListener {

    final SeaterDetailActivity activity;
    SeaterDetailRefreshListener(SeaterDetailActivity activity) { this.activity = activity; }

    @Override
    public void onPullDownRefresh() {
        // Without an adapter the indicator keeps running.
        if (activity.adapter != null) {
            activity.stopRefresh();
        }
    }

    @Override
    public void onPullUpRefresh() {
        if (activity.adapter != null) {
            activity.stopRefresh();
        }
    }

}
