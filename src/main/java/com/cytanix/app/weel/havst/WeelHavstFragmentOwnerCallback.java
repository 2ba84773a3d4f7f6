/*
 * Chooses per pager fragment whether to harvest or only refresh. It harvests when the activity's
 * auto-harvest code equals the signed-in account code, and otherwise calls updateState.
 */
package com.cytanix.app.weel.havst;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.ICallBackFragment;

class WeelHavstFragmentOwnerCallback implements ICallBackFragment {
	final WeelHavstPageListener owner;

	WeelHavstFragmentOwnerCallback(WeelHavstPageListener owner) {
		this.owner = owner;
	}

	@Override
	public void callbackFragment(Fragment fragment) {
		if (this.owner.activity.getAutoHavstCode() == this.owner.activity.mApplication.getAccountCode()) {
			((WeelHavstPersonFragment) fragment).harvest();
		} else {
			((WeelHavstPersonFragment) fragment).updateState();
		}
	}
}
