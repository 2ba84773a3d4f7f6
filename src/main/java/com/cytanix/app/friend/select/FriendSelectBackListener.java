/*
 * Top-bar back handler: it closes the fragment's letter drawer when that is open and otherwise
 * finishes the activity, matching the activity's back-key handling.
 */
package com.cytanix.app.friend.select;

import android.view.View;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;

class FriendSelectBackListener implements View.OnClickListener {

    final FriendCategoryManagerSelectActivity activity;

    FriendSelectBackListener(FriendCategoryManagerSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LetterDrawerLayoutUtil util = activity.selectFragment.getDrawerUtil();
        if (util != null && util.isDrawerOpen()) {
            util.closeDrawer();
        } else {
            activity.finish();
        }
    }

}
