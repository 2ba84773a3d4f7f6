/*
 * Supplies view pager pages by returning the entry at the requested position in the activity's
 * fragments list, so positions index straight into that list.
 */
package com.cytanix.app;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class FragmentFactory implements IViewpagerFragmentCallback {

	final MainSimpleActivity activity;

	FragmentFactory(MainSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public Fragment createFragment(int position) {
		return activity.fragments.get(position);
	}
}
