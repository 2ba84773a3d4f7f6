/*
 * Opens a member's detail through FriendHelper using the clicked view's tag; a click whose tag is
 * not a Long, including null, is ignored.
 */
package com.cytanix.app.group.member;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

/**
 * 点击好友名片
 * 
 */
class FriendInfoClickListener implements View.OnClickListener {
	
	final GroupMemberAdapter owner;
	
	FriendInfoClickListener(GroupMemberAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if (obj instanceof Long) {
			FriendHelper.openDetailByCode((Long) obj);
		}
	}
}
