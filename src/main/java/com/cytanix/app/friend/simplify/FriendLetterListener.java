/*
 * Passes each non-null keyword from the letter drawer to FriendActivity.searchFriend.
 */
package com.cytanix.app.friend.simplify;

import com.cytanix.app.friend.SearchListener;

class FriendLetterListener implements SearchListener {

	final FriendActivity activity;
	
	FriendLetterListener(FriendActivity ac) {
		activity = ac;
	}
	
	@Override
	public void onFilter(String keyword) {
		if (keyword != null) {
			activity.searchFriend(keyword);
		}
	}

}
