/*
 * Closes any slid-open row on every scroll state change, both when scrolling starts and when it
 * ends. The per-frame scroll callback does nothing. It dereferences activity.adapter directly, so
 * that adapter is expected to be set before the list scrolls.
 */
package com.cytanix.app.circle.circlework.sign;

import android.widget.AbsListView;

class DetailScrollListener implements AbsListView.OnScrollListener {

    final CircleWorkSignDetailActivity activity;

    DetailScrollListener(CircleWorkSignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.adapter.closeOpened();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

}
