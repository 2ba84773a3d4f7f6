/*
 * Lets the pull-to-refresh widget start a downward pull only while the activity reports its list
 * at the top; upward pulls are always refused.
 */
package com.cytanix.app.cupboard;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

class ListPullChecker implements ScrollTopCheck {

    private final CupboardConsumeDetailActivity activity;

    ListPullChecker(CupboardConsumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canPullUp(View arg0) {
        return false;
    }

    @Override
    public boolean canPullDown(View arg0) {
        return activity.isListAtTop();
    }

}
