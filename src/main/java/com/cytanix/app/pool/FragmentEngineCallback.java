/*
 * Engine callback for a PoolActionFragment. Business 1412 or 1417 sets seat state 4, which
 * updatePushIcon shows as the disabled push image. It then redraws the seat and hides the loading
 * window. Any other business reloads the fragment's data.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FragmentEngineCallback extends EngineCallback {

	final PoolActionFragment fragment;
	
	FragmentEngineCallback(PoolActionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void callbackProcess(int business, CytanixMap data) {
		if (business == 1412 || business == 1417) {
			fragment.seatState = 4;
			((PoolMainActivity) fragment.activity).updatePushIcon(fragment.seatState);
			fragment.updateSeat2();
			LoadingWindow.getInstance().hideLoading();
		} else {
			fragment.refreshData();
		}
	}
	
	@Override
	public void callbackFinish() {
	}
	
}
