/*
 * Supplies pages to the ViewpagerFragmentAdapter: position n returns the n-th fragment from the
 * activity's current list, which ActionListCallback rebuilds.
 */
package com.cytanix.app.pool;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class FragmentFactory implements IViewpagerFragmentCallback {
	
	final ActionListCallback listCallback;
	
	FragmentFactory(ActionListCallback listCallback) {
		this.listCallback = listCallback;
	}
	
	@Override
	public Fragment createFragment(int position) {
		return listCallback.activity.fragments.get(position);
	}
}
