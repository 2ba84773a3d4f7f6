/*
 * Returns the prebuilt page at the given position in the fragment's pages list. The position must
 * fall within that list, or get throws IndexOutOfBoundsException.
 */
package com.cytanix.app.circle.circlework;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class WorkPagerCallback implements IViewpagerFragmentCallback {
	final CircleWorkFragment fragment;
	WorkPagerCallback(CircleWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public Fragment createFragment(int position) {
		return fragment.pages.get(position);
	}
}
