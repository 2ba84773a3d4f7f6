/*
 * Supplies the pages of a view pager: position 0 gets a new PoolMyPodFragment and every other
 * position a new PoolMyEqFragment, created fresh on each call.
 */
package com.cytanix.app.pool.pack;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class PoolPackFragmentFactory implements IViewpagerFragmentCallback {

	final PoolPackActivity activity;
	
	PoolPackFragmentFactory(PoolPackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Fragment createFragment(int position) {
		if (position == 0) {
			return new PoolMyPodFragment();
		}else {
			return new PoolMyEqFragment();
		}
	}
	
}
