/*
 * Shows profile details from the engine's reply: keys 19 and 20 are narrowed to int for the zodiac
 * and constellation views, and key 18 is passed as the registration time. Results other than 0 or
 * 65637 change nothing.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ProfileInfoCallback extends EngineCallback {
	
	final FriendMoreInfoActivity activity;
	
	ProfileInfoCallback(FriendMoreInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		if (result == 0 || result == 65637) {
			activity.showZodiac((int) results.getLong(19));
			activity.showConstellation((int) results.getLong(20));
			activity.showRegistTime(results.getLong(18));
		}
	}

}
