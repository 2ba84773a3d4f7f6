/*
 * Back button for the add-member screen: it closes the letter drawer if open, otherwise finishes
 * the activity.
 */
package com.cytanix.app.group.select;

import android.view.View;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;

class DrawerBackClickListener implements View.OnClickListener {
	
	final GroupAddMemberActivity activity;
	
	DrawerBackClickListener(GroupAddMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LetterDrawerLayoutUtil util = activity.memberFragment.getDrawerUtil();
		// A null util means no drawer exists, so back just finishes.
		if ((util != null) && util.isDrawerOpen()) {
			util.closeDrawer();
		} else {
			activity.finish();
		}
	}
	
}
