/*
 * Handles the back button in GroupRemoveMemberActivity's title bar, with the same rule as its back
 * key. An open letter drawer is closed first; only when there is no drawer, or it is closed, does
 * the activity finish.
 */
package com.cytanix.app.group.select;

import android.view.View;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;

class RemoveMemberBackListener implements View.OnClickListener {

	final GroupRemoveMemberActivity activity;

	RemoveMemberBackListener(GroupRemoveMemberActivity groupRemoveMemberActivity) {
		this.activity = groupRemoveMemberActivity;
	}

	@Override
	public void onClick(View v) {
		LetterDrawerLayoutUtil mDrawerUtil = activity.removeFragment.getDrawerUtil();
		if (mDrawerUtil != null && mDrawerUtil.isDrawerOpen()) {
			mDrawerUtil.closeDrawer();
		} else {
			activity.finish();
		}
	}

}
