/*
 * On pull-up, reloads the employee picker by calling loadData again, which sends the same fixed
 * arguments each time; pull-down does nothing.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.widgets.pullrefresh.PullRefreshListener;

class SelectEmployeeRefreshListener implements PullRefreshListener {

    final CircleWorkSelectEmployeeActivity activity;

    SelectEmployeeRefreshListener(CircleWorkSelectEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDown() {

    }

    @Override
    public void onPullUp() {
        activity.loadData();
    }
}
