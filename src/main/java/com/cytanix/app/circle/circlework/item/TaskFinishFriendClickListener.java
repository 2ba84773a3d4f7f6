/*
 * Opens the friend detail of the employee on a result line, using the code WorkTaskLayout passed
 * at construction.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class TaskFinishFriendClickListener implements View.OnClickListener {
    final WorkTaskLayout owner;
    final long employeeCode;
    
    TaskFinishFriendClickListener(WorkTaskLayout owner, long employeeCode) {
        this.owner = owner;
        this.employeeCode = employeeCode;
    }
    
    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode(Long.valueOf(employeeCode));
    }
}
