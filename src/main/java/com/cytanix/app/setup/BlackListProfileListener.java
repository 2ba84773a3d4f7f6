/*
 * Opens the clicked friend's detail page, first recording the row position on the activity.
 */
package com.cytanix.app.setup;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class BlackListProfileListener implements View.OnClickListener {

    final BlackListAdapter outer;

    BlackListProfileListener(BlackListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        BlackListItemTag tag = (BlackListItemTag) v.getTag();
        // The position comes from the tag bound at getView time and is stored before the detail
        // page is opened.
        outer.activity.position = tag.position;
        long friendId = tag.friendId;

        FriendHelper.openFriendDetailWithFlag(outer.context, friendId, false);
    }
}
