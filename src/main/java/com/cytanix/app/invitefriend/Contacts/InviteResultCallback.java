/*
 * Handles the address-book upload reply for InviteContactsActivity and chooses the next request by
 * error code. Any other code starts nothing.
 */
package com.cytanix.app.invitefriend.Contacts;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class InviteResultCallback extends EngineCallback {
	
	final InviteContactsActivity activity;
	
	InviteResultCallback(InviteContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap dataMap) {
		//上传成功后查询好友
		if (errorCode == 0 || errorCode == 65637 || errorCode == 10801) {
			activity. loadFriends();
		} else if(errorCode == 67585) {
			// Stores today's marker so loadData skips the upload for the rest of the day, then
			// runs the type 2 and type 3 queries.
			activity.saveAccount();
			activity.loadContacts(2);
			activity.loadContacts(3);
		}
	}
}
