/*
 * Handles the back click on the award selection screen. If the friend fragment's letter drawer is
 * open, the click only closes it; otherwise the activity finishes.
 */
package com.cytanix.app.chat;

import android.view.View;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;

class AwardBackClickListener implements View.OnClickListener {
    final ChatAwardSelectActivity activity;

    AwardBackClickListener(ChatAwardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.friendSelectFragment != null) {
            LetterDrawerLayoutUtil util = activity.friendSelectFragment.getDrawerUtil();
            if (util != null && util.isDrawerOpen()) {
                util.closeDrawer();
                // Returning here keeps the activity open, so an open drawer takes one extra back
                // click.
                return;
            }
        }
        activity.finish();
    }
}
