/*
 * Opens the detail of the member whose id is the clicked row's tag, which TimeMemberAdapter sets;
 * a tag that is not a Long is ignored.
 */
package com.cytanix.app.group.member;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

/**
 * 好友名片
 * 
 *
 */
class TimeFriendInfoClickListener implements View.OnClickListener {

	final TimeMemberAdapter owner;
	
	TimeFriendInfoClickListener(TimeMemberAdapter owner) {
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
