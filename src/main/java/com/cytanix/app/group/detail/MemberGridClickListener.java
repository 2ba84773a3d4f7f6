/*
 * Routes a tap on a member cell: the Long tag on the tapped view decides between opening that
 * account's detail through FriendHelper and calling the activity's add-member screen through the
 * adapter.
 */
package com.cytanix.app.group.detail;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

/**
 * Tap handler for the avatar and role views in the grid. The tag holds the account code as a Long.
 */
class MemberGridClickListener implements View.OnClickListener {
	
	final MemberGridAdapter adapter;
	
	MemberGridClickListener(MemberGridAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		
		// A tag that is not a Long is ignored. A code of 0 opens the add-member flow.
		if (obj instanceof Long) {
			long accountCode = (Long) obj;
			if (accountCode != 0)
				FriendHelper.openDetailByCode(accountCode);
			else
				adapter.activity.openAddMember();
		}
	}
	
}
