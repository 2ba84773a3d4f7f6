/*
 * Opens the friend detail of an employee listed while the task entry is in mode 0, using the code
 * WorkTaskLayout passed when building that line.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class TaskStartFriendClickListener implements View.OnClickListener {
    final WorkTaskLayout owner;
    final long employeeCode;
    
    TaskStartFriendClickListener(WorkTaskLayout owner, long employeeCode) {
        this.owner = owner;
        this.employeeCode = employeeCode;
    }
    
    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode(Long.valueOf(employeeCode));
    }
}
