package com.cytanix.app.pool.record;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.ICallBackFragment;

/**
 * Forwards the delete icon tap to the "my record" page, made by the factory or restored by the
 * fragment manager.
 */
class PoolRecordDeleteCallback implements ICallBackFragment {
	
	@Override
	public void callbackFragment(Fragment fragment) {
		((PoolMyRecordFragment) fragment).showDeleteConfirm();
	}
	
}
