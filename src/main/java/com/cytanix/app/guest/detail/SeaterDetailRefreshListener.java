/*
 * The indicator is stopped right after reload returns, not from a load callback. While the
 * activity has no adapter, a pull neither reloads nor calls stopRefresh.
 */
package com.cytanix.app.guest.detail;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

/**
 * A pull in either direction reloads the table's guests, then stops the indicator.
 */
class SeaterDetailRefreshListener implements PullRefreshListener {

    final SeaterDetailActivity activity;
    SeaterDetailRefreshListener(SeaterDetailActivity activity) { this.activity = activity; }

    @Override
    public void onPullDownRefresh() {
        if (activity.adapter != null) {
            activity.adapter.reload();
            activity.stopRefresh();
        }
    }

    @Override
    public void onPullUpRefresh() {
        if (activity.adapter != null) {
            activity.adapter.reload();
            activity.stopRefresh();
        }
    }

}
