/*
 * Starts a two-request chain: a successful reply yields the id under key 656, which goes straight
 * to requestRegistTime on the more-info activity, while other replies end the chain silently.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ProfileIdCallback extends EngineCallback {
	
	final FriendMoreInfoActivity activity;
	
	ProfileIdCallback(FriendMoreInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		if ((result == 0 || result == 65637) && results != null) {
			final long metaId = results.getLong(656);
			activity.requestRegistTime(metaId);
		}
	}
}
