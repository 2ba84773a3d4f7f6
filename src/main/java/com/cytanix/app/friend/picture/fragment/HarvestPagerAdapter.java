/*
 * Supplies three HarvestBottomFragment pages. Each page is given the owning HarvestFragment's
 * dataArray, its solarData and the page's position. The adapter keeps the owner's bottomFragments
 * map in step: a page is added by position when created and removed when destroyed.
 */
package com.cytanix.app.friend.picture.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

class HarvestPagerAdapter extends FragmentStatePagerAdapter {

	final HarvestFragment fragment;

	public HarvestPagerAdapter(HarvestFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
		// Replaces any map the owner already had, so the map holds only pages this adapter made.
		fragment.bottomFragments = new SparseArray<HarvestBottomFragment>();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page is removed before the superclass tears it down, so the map holds only live
		// pages.
		fragment.bottomFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		args.putSerializable("dataArray", fragment.dataArray);
		args.putIntArray("solarArray", fragment.solarData);
		args.putInt("position", position);
		// This local shadows the field; this.fragment below is the owning HarvestFragment.
		HarvestBottomFragment fragment = new HarvestBottomFragment();
		fragment.setArguments(args);
		this.fragment.bottomFragments.put(position, fragment);
		return fragment;
	}
		
}
