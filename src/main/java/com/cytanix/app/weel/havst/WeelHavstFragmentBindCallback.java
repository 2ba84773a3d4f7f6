/*
 * Pager fragment callback that starts a harvest on every fragment it gets. The fragment must be a
 * WeelHavstPersonFragment or the cast throws.
 */
package com.cytanix.app.weel.havst;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.ICallBackFragment;

class WeelHavstFragmentBindCallback implements ICallBackFragment {
	final WeelHavstPersonActivity activity;

	WeelHavstFragmentBindCallback(WeelHavstPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackFragment(Fragment fragment) {
		((WeelHavstPersonFragment) fragment).harvest();
	}
}
