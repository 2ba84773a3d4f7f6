/*
 * Click handler shared by all member grid cells. A Long tag holding a non-zero account code opens
 * that account's detail page, and a zero tag starts adding a member. Views without a Long tag are
 * ignored.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class MemberClickListener implements View.OnClickListener {

	final GroupMemberAdapter adapter;

	MemberClickListener(GroupMemberAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof Long) {
			long accountCode = (Long) tag;
			if (accountCode != 0) {
				FriendHelper.openDetailByCode(Long.valueOf(accountCode));
			} else {
				adapter.activity.addMember();
			}
		}
	}

}
