/*
 * Pager callback sent by the push button to the visible page; it casts that fragment to
 * PoolActionFragment and calls submitJoin.
 */
package com.cytanix.app.pool;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.ICallBackFragment;

class PushCallback implements ICallBackFragment {
	
	final PoolMainActivity activity;
	
	PushCallback(PoolMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackFragment(Fragment fragment) {
		((PoolActionFragment) fragment).submitJoin();
	}
	
}
