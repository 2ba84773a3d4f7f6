/*
 * Opens a person's detail page when a tapped name view carries a Long tag, passing that value to
 * FriendHelper.openDetailByCode; any other tag is ignored.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

/**打开个人信息*/
class NameClickListener implements View.OnClickListener{

    final WorkListAdapter owner;
    
    NameClickListener(WorkListAdapter owner){
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Long){
            FriendHelper.openDetailByCode((Long) tag);
        }
    }
    
}
