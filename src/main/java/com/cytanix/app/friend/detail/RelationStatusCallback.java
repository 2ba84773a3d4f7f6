/*
 * Sets the detail screen's friend type from a relation query and refreshes the action buttons. A
 * successful reply with 0 under key 679 sets type 1. Any other outcome turns an unset type 0 into
 * 2 and keeps any other non-zero type.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RelationStatusCallback extends EngineCallback {
	
	final FriendDetailActivity activity;
	
	RelationStatusCallback(FriendDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		if ((result == 0 || result == 65637) && results != null && results.getLong(679) == 0) {
			activity.friendType = 1;
			activity.updateActionButtons();
		} else {
			if (activity.friendType == 0) {
				activity.friendType = 2;
			}
			activity.updateActionButtons();
		}
	}
}
