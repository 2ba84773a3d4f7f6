/*
 * Opens a person's detail page when a tapped view carries a Long tag, passing that tag value to
 * FriendHelper.openDetailByCode; other taps do nothing.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

/**打开个人信息*/
class AvatarClickListener implements View.OnClickListener{

    final WorkListAdapter owner;
    
    AvatarClickListener(WorkListAdapter owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A null tag or a tag of any other type is ignored, so the view must hold a Long for the
        // tap to have an effect.
        if (tag instanceof Long){
            FriendHelper.openDetailByCode((Long) tag);
        }
    }
    
}
