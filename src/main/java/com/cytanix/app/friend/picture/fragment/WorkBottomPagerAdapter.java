/*
 * Builds three WorkBottomFragment pages for the owning WorkFragment and gives each page its
 * position and the owner's numbers array. Construction resets the owner's shared bottomFragments
 * map, and destroying a page removes that page's entry from the map.
 */
package com.cytanix.app.friend.picture.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

class WorkBottomPagerAdapter extends FragmentStatePagerAdapter {
	
	final WorkFragment workFragment;

	public WorkBottomPagerAdapter(WorkFragment workFragment, FragmentManager fm) {
		super(fm);
		this.workFragment = workFragment;
		workFragment.bottomFragments = new SparseArray<WorkBottomFragment>();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// This runs before the base class saves and drops the fragment, so the map never keeps an
		// entry for a destroyed page.
		workFragment.bottomFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return 3;
	}
	
	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		// numbers is read when each page is created, so a page that is rebuilt later gets the
		// array current at that time.
		bundle.putIntArray("content", workFragment.numbers);
		WorkBottomFragment fragment = new WorkBottomFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
}
