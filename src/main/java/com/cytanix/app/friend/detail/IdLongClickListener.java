/*
 * Long-press handler that shows the friend's numeric code in a toast and returns true so the long
 * press is consumed.
 */
package com.cytanix.app.friend.detail;

import android.view.View;

class IdLongClickListener implements View.OnLongClickListener {

    final FriendDetailActivity activity;

    IdLongClickListener(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.toast("" + activity.friendCode);
        return true;
    }
}
