/*
 * Supplies pager pages by index from PublishActivity.fragments. The pager count is that list's
 * size when the pager is built, so only index 0, the words fragment, is requested.
 */
package com.cytanix.app.circle.circlerank.publish;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class PublishFragmentFactory implements IViewpagerFragmentCallback {
	
	final PublishActivity activity;
	
	PublishFragmentFactory(PublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Fragment createFragment(int position) {
		return activity.fragments.get(position);
	}
}
