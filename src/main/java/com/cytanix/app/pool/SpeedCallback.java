/*
 * Pager callback sent by the speed button to the visible page; it casts that fragment to
 * PoolActionFragment and calls tryLoad.
 */
package com.cytanix.app.pool;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.ICallBackFragment;

class SpeedCallback implements ICallBackFragment {
	
	final PoolMainActivity activity;
	
	SpeedCallback(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackFragment(Fragment fragment) {
		((PoolActionFragment) fragment).tryLoad();
	}
	
}
