/*
 * Starts removal of the member whose id is the clicked view's tag, through
 * GroupMemberAdapter.showConfirmRemove; a non-Long tag or an id of 0 does nothing.
 */
package com.cytanix.app.group.member;

import android.view.View;

/**
 * 群成员删除
 * 
 *
 */
class MemberDeleteClickListener implements View.OnClickListener {

	final GroupMemberAdapter owner;
	
	MemberDeleteClickListener(GroupMemberAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		long memberId = 0;
		Object obj = v.getTag();
		if (obj instanceof Long) {
			memberId = (Long) obj;
			if (memberId != 0) {
				GroupMemberAdapter.showConfirmRemove(owner, memberId);
			}
		}
		
	}
}
