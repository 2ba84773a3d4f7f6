/*
 * Takes the reply for the friend's more-info screen and passes the surname to showSurname.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Shows the surname from key 18 of the nested reply under key 651. Result 65637 counts as success.
 */
class SurnameCallback extends EngineCallback {
	
	final FriendMoreInfoActivity activity;
	
	SurnameCallback(FriendMoreInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap map) {
		if ((result == 0 || result == 65637) && map != null) {
			final CytanixMap reply = map.getCytanixMap(651);
			// Any other state, a null map or a missing nested map leaves the screen as it was.
			if (reply != null) {
				activity.showSurname(reply.getString(18));
			}
		}
	}
	
}
