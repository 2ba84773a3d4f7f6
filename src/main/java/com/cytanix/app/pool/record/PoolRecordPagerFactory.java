package com.cytanix.app.pool.record;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

/**
 * Appends to activity.fragments, so index 0 and 1 hold only when pages are created in order and
 * once each. Pages the fragment manager restores (as after a rotation) do not come through here,
 * so the activity reaches its pages through the pager adapter.
 */
class PoolRecordPagerFactory implements IViewpagerFragmentCallback {
	
	final PoolRecordActivity activity;
	
	PoolRecordPagerFactory(PoolRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public Fragment createFragment(int position) {
		if(position == 0){
			activity.fragments.add(new PoolMyPoolRecordFragment());
			return activity.fragments.get(0);
		}else{
			activity.fragments.add(new PoolMyRecordFragment());
			return activity.fragments.get(1);
		}
	}

}
