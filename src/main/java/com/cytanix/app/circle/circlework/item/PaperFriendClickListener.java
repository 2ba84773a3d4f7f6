/*
 * Opens the friend detail page for the user code captured when the listener was built, whichever
 * view is clicked.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.friend.FriendHelper;

class PaperFriendClickListener implements OnClickListener {

    final WorkPaperLayout layout;

    final long userCode;

    PaperFriendClickListener(WorkPaperLayout layout, long userCode) {
        this.layout = layout;
        this.userCode = userCode;
    }

    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode(userCode);
    }

}
