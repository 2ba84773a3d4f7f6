/*
 * Pager adapter that always reports three pages and builds a new, identical FriendVSFragment each
 * time the state pager asks for a page.
 */
package com.cytanix.app.friend.vs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class FriendVSPagerAdapter extends FragmentStatePagerAdapter {
	final FriendVSActivity activity;
	
	public FriendVSPagerAdapter(FriendVSActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return new FriendVSFragment();
	}

	@Override
	public int getCount() {
		return 3;
	}
}
