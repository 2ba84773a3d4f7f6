/*
 * Opens the friend detail for one employee whose code is fixed when the listener is created, so
 * each name view needs its own instance.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

/**
 * 打卡好友点击
 */
class SignFriendClickListener implements View.OnClickListener {
    final WorkSignLayout owner;
    final long employeeCode;
    
    SignFriendClickListener(WorkSignLayout owner, long employeeCode) {
        this.owner = owner;
        this.employeeCode = employeeCode;
    }
    
    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode(Long.valueOf(employeeCode));
    }
}
