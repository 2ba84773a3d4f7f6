/*
 * Opens a user's detail page, using the user code held as a Long in the clicked view's tag.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class UserClickListener implements View.OnClickListener {
	final CircleWorkDetailActivity activity;

	UserClickListener(CircleWorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// Only a Long tag matches; an Integer tag, or no tag at all, is ignored.
		if (tag instanceof Long) {
			FriendHelper.openDetailByCode((Long) tag);
		}
	}

}
