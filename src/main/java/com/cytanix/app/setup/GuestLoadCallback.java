/*
 * Handles the reply to the search-mode query: on code 0 or 65637 with a non-null map, guestIv is
 * tagged open when key 660 reads 0, then redrawn.
 */
package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GuestLoadCallback extends EngineCallback {
	
	final SetupPrivacyActivity activity;
	
	GuestLoadCallback(SetupPrivacyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if ((resultCode == 0 || resultCode == 65637) && result != null) {
			activity.guestIv.setTag(result.getLong(660) == 0);
			activity.refreshSwitch(activity.guestIv);
		}
	}
	
}
