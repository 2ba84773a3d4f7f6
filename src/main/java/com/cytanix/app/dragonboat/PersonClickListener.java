/*
 * Opens the profile for the code captured at construction whenever a page's header icon is tapped.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

/**
 * 用户（头）点击监听
 *
 */
class PersonClickListener implements View.OnClickListener {
	
	final MatchPagerAdapter adapter;
	final long personCode;
	
	PersonClickListener(MatchPagerAdapter adapter, long code) {
		this.adapter = adapter;
		personCode = code;
	}
	
	@Override
	public void onClick(View v) {
		FriendHelper.openDetailByCode(personCode);
	}
}
