/*
 * Opens the owner's pool from a pod row by passing the owner code and the pod's key 778 value to
 * PoolPackActivity.openPoolMain; an owner code of 0 makes the tap do nothing.
 */
package com.cytanix.app.pool.pack;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class PodClickListener implements View.OnClickListener {
	
	final MyPodAdapter adapter;
	final long masterCode;
	final CytanixMap pod;
	
	PodClickListener(MyPodAdapter adapter, long masterCode, CytanixMap pod) {
		this.adapter = adapter;
		this.masterCode = masterCode;
		this.pod = pod;
	}
	
	@Override
	public void onClick(View v) {
		if (masterCode != 0) ((PoolPackActivity)adapter.activity).openPoolMain(masterCode, pod.getLong(778));
	}
}
