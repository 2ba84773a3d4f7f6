/*
 * Supplies the view pager with fragments by position. It takes them from the fragments list that
 * SummaryListCallback builds on the detail activity and creates none itself.
 */
package com.cytanix.app.circle.circlework.diary;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class DiaryFragmentFactory implements IViewpagerFragmentCallback {

	final SummaryListCallback host;

	DiaryFragmentFactory(SummaryListCallback host) {
		this.host = host;
	}

	@Override
	public Fragment createFragment(int position) {
		return host.activity.fragments.get(position);
	}

}
