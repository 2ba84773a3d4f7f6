/*
 * On business 0, shows the uncollected icon on the fragment and clears PoolMainActivity's
 * collected flag, so the activity's collect icon can send a new request. Other results change
 * nothing.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class UncollectCallback extends EngineCallback {
	
	final PoolActionFragment fragment;
	
	UncollectCallback(PoolActionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void callbackProcess(int business, CytanixMap data) {
		if (business == 0) {
			fragment.collectView.setImageResource(R.drawable.ic_pool_uncollect);
			((PoolMainActivity) fragment.activity).setCollected(false);
		}
	}
	
}
