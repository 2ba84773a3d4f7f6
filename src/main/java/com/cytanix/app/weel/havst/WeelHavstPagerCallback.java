/*
 * Builds each pager page as a WeelHavstPersonFragment for the fishList entry at the same index.
 * The position must lie within that list.
 */
package com.cytanix.app.weel.havst;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class WeelHavstPagerCallback implements IViewpagerFragmentCallback {
	final WeelHavstPersonActivity activity;

	WeelHavstPagerCallback(WeelHavstPersonActivity activity) {
		this.activity = activity;
	}

	public Fragment createFragment(int position) {
		return WeelHavstPersonFragment.newInstance(this.activity.fishList
				.get(position));
	}
}
