/*
 * Opens a friend's detail for the Long code in the clicked view's tag, which HookHeaderBinder.bind
 * sets to the creator code.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class OpenFriendClickListener implements View.OnClickListener {

    final HookHeaderBinder binder;

    OpenFriendClickListener(HookHeaderBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode((Long) v.getTag());
    }

}
