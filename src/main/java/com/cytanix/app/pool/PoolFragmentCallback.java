/*
 * Refreshes a page of the view pager. It casts the fragment handed back to PoolActionFragment and
 * calls refreshIfActive with the id captured at construction, so only pages of that type may be
 * passed here.
 */
package com.cytanix.app.pool;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.ICallBackFragment;

class PoolFragmentCallback implements ICallBackFragment {
	final PoolMainActivity activity;
	final long id;
	PoolFragmentCallback(PoolMainActivity activity, long id) {
		this.activity = activity;
		this.id = id;
	}
	@Override
	public void callbackFragment(Fragment fragment) {
		((PoolActionFragment) fragment).refreshIfActive(id);
	}
}
