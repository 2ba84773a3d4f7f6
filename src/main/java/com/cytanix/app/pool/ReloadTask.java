/*
 * Timer task that hides the loading window and reloads the fish list. It does so only while the
 * fragment's activity exists, is not finishing, and the fragment is not detached.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.LoadingWindow;

import java.util.TimerTask;

class ReloadTask extends TimerTask {
	
	final PoolActionFragment fragment;
	
	ReloadTask(PoolActionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		if (fragment.activity != null && !fragment.activity.isFinishing() && !fragment.isDetached()) {
			LoadingWindow.getInstance().hideLoading();
			fragment.loadFishList();
		}
	}
	
}
