/*
 * Reports a delete result through the fragment's activity. Success shows a toast and finishes the
 * activity; failure shows a toast with the code and stays.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Closes the detail screen once the gift is deleted.
 */
class GiftDeleteCallback extends EngineCallback {

	final GiftDetailFragment fragment;

	GiftDeleteCallback(GiftDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Codes 0 and 65637 both count as success.
		if (code == 0 || code == 65637) {
			fragment.activity.toast("删除成功");
			fragment.activity.finish();
		} else {
			fragment.activity.toast("删除失败", code);
		}
	}

}
