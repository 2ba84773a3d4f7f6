/*
 * Supplies ViewPager pages by returning the activity's pre-built fragment at the requested
 * position, so page order follows the activity's fragments list.
 */
package com.cytanix.app.net.visitor;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class PersonVisitorFragmentFactory implements IViewpagerFragmentCallback {
	
	final FishNetPersonVisitorActivity activity;
	
	PersonVisitorFragmentFactory(FishNetPersonVisitorActivity a) {
		activity = a;
	}
	
	@Override
	public Fragment createFragment(int position) {
		return activity.fragments.get(position);
	}

}
