/*
 * Handles the reply for one list request of InviteContactsActivity, chosen by stage. Stage 3
 * replaces friends, while stages 1 and 2 both append to contacts. Each result is then sorted by
 * letter and given to the matching adapter.
 */
package com.cytanix.app.invitefriend.Contacts;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 下载联系人列表
 */
class ListLoadCallback extends EngineCallback {
	
	final InviteContactsActivity activity;
	final int stage;
	
	ListLoadCallback(InviteContactsActivity activity, int stage) {
		this.activity = activity;
		this.stage = stage;
	}
	@Override
	public void callbackProcess(int op, CytanixMap returns) {
		// Failures and null results leave both lists untouched.
		if (op == 0 && returns != null) {
			if(stage == 3) {
				activity.friends = returns.getList_CytanixMap(651);
				activity.friends = ContactFormatter.sortByLetter(activity.friends);
				activity.friendsAdapter.setData(activity.friends);
			} else if(stage == 2) {
				// Stages 1 and 2 add to the same list, so contacts ends up holding both replies
				// sorted together, whichever arrives first.
				activity.contacts.addAll(returns.getList_CytanixMap(651));
				activity.contacts = ContactFormatter.sortByLetter(activity.contacts);
				activity.contactsAdapter.setData(activity.contacts);
			} else if(stage == 1) {
				activity.contacts.addAll(returns.getList_CytanixMap(651));
				activity.contacts = ContactFormatter.sortByLetter(activity.contacts);
				activity.contactsAdapter.setData(activity.contacts);
			}
		}
	}
}
