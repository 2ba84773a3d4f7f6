/*
 * Supplies pager pages by returning the activity's prebuilt fragment for the requested position,
 * so positions map one-to-one onto activity.fragments.
 */
package com.cytanix.app.net.harvest;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class FishNetHarvestPagerCallback implements IViewpagerFragmentCallback {
	
	final FishNetHarvestActivity activity;
	
	FishNetHarvestPagerCallback(FishNetHarvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public Fragment createFragment(int position) {
		return activity.fragments.get(position);
	}

}
