/*
 * Handles the invite-info reply. On error code 0 or 65637 with data, it shows the key 3 invite
 * code or, when that code is empty, asks the activity for a second request.
 */
package com.cytanix.app.invitefriend;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class InviteInfoCallback extends EngineCallback {
	
	final InviteFriendActivity activity;
	
	InviteInfoCallback(InviteFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap dataMap) {
		if ((errorCode == 0 || errorCode == 65637)
				&& dataMap != null) {
			String inviteCode = dataMap.getString(3);
			if (DataUtil.isEmpty(inviteCode)) {
				activity.requestInviteCode();
			} else {
				activity.myScanText.setText(inviteCode);
			}
			// entityCode is taken from key 144 whether or not the code was empty.
			activity.entityCode = dataMap.getLong(144);
		}
	}

}
