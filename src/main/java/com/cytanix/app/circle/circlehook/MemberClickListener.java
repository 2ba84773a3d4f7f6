/*
 * Opens the friend detail screen for the member code that MemberListAdapter captured when it bound
 * a row's head icon.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class MemberClickListener implements View.OnClickListener {

	final MemberListAdapter adapter;
	final long friendCode;
	
	MemberClickListener(MemberListAdapter adapter, long friendCode) {
		this.adapter = adapter;
		this.friendCode = friendCode;
	}
	
	@Override
	public void onClick(View v) {
		FriendHelper.openDetailByCode(friendCode);
	}

}
