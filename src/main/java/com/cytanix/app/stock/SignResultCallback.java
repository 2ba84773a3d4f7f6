/*
 * Refreshes the stock count text from a fresh entity detail after sign-in, reaching the activity
 * through the listener's SignCallback. A failed status, a null map or a missing nested map is
 * ignored.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SignResultCallback extends EngineCallback {
	final SignDialogClickListener listener;

	SignResultCallback(SignDialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		if (statusWord == 0 && infoMap != null) {
			CytanixMap inMap = infoMap.getCytanixMap(651);
			if (inMap != null) {
				listener.signCallback.activity.stockCountTv.setText(inMap.getLong(805) + "股");
			}
		}

	}
}
