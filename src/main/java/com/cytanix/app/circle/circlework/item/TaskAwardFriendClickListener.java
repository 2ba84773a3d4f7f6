/*
 * Opens the friend detail of the rewarded employee whose code was captured when WorkTaskLayout
 * built that award line.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class TaskAwardFriendClickListener implements View.OnClickListener {
    final WorkTaskLayout owner;
    final long employeeCode;
    
    TaskAwardFriendClickListener(WorkTaskLayout owner, long employeeCode) {
        this.owner = owner;
        this.employeeCode = employeeCode;
    }
    
    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode(Long.valueOf(employeeCode));
    }
}
