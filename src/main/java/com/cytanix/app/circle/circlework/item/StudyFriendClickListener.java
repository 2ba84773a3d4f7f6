/*
 * Opens the friend detail for the Tally member given at construction, using its code as the
 * employee code; the clicked view itself is ignored.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import com.cytanix.app.circle.circlework.icon.Tally;
import com.cytanix.app.friend.FriendHelper;

/**
 * 点击进好友
 */
class StudyFriendClickListener implements View.OnClickListener {
    final WorkStudyLayout owner;
    final Tally member;
    
    StudyFriendClickListener(WorkStudyLayout owner, Tally member) {
        this.owner = owner;
        this.member = member;
    }
    
    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode(Long.valueOf(member.code));
    }
}
