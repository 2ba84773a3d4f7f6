/*
 * Handles the follow-up request sent by requestInviteCode and reads the invite code from key 4 of
 * the reply.
 */
package com.cytanix.app.invitefriend;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class InviteQueryCallback extends EngineCallback {
	
	final InviteFriendActivity activity;
	
	InviteQueryCallback(InviteFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap dataMap) {
		if (errorCode == 0 && dataMap != null) {
			String inviteCode = dataMap.getString(4);
			// On success an empty code leaves the text unchanged, while a failed reply or missing
			// map clears it.
			if (!DataUtil.isEmpty(inviteCode)) {
				activity.myScanText.setText(inviteCode);
			}
		} else {
			activity.myScanText.setText("");
		}
	}
}
