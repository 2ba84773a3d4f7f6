/*
 * Pager callback sent by the add-fish button to the visible page; it casts that fragment to
 * PoolActionFragment and calls onCollectClick.
 */
package com.cytanix.app.pool;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.ICallBackFragment;

class AddFishCallback implements ICallBackFragment {
	
	final PoolMainActivity activity;
	
	AddFishCallback(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackFragment(Fragment fragment) {
		((PoolActionFragment) fragment).onCollectClick();
	}
	
}
