/*
 * Reports the raise result and reloads the fragment's gift on success.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Reloads the gift after it was raised.
 */
class GiftRaiseCallback extends EngineCallback {

	final GiftDetailFragment fragment;

	GiftRaiseCallback(GiftDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (code == 0 || code == 65637) {
			fragment.activity.toast("养成成功");
			fragment.loadDetail();
		} else {
			// The failing code is passed along so the toast can show it.
			fragment.activity.toast("养成失败", code);
		}
	}

}
