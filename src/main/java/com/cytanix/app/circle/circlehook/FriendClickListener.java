/*
 * Opens a friend's detail page from the Long account code that HookAdapter stores as the avatar's
 * tag; any other tag is ignored.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class FriendClickListener implements View.OnClickListener{

	final HookAdapter adapter;
	
	FriendClickListener(HookAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof Long) {
			FriendHelper.openDetailByCode((Long) tag);
		}
	}
	
}
