/*
 * When the engine reports op 0, saves the account in InviteContactsActivity, then requests contact
 * lists 1, 2 and 3 in that order. Any other op does nothing.
 */
package com.cytanix.app.invitefriend.Contacts;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 成功后保存并加载三类联系人列表
 */
class ContactsLoadCallback extends EngineCallback {
	
	final InviteContactsActivity activity;
	
	ContactsLoadCallback(InviteContactsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void callbackProcess(int op, CytanixMap returns) {
		if (op == 0) {
			activity.saveAccount();
			activity.loadContacts(1);
			activity.loadContacts(2);
			activity.loadContacts(3);
		}
	}
}
