/*
 * Routes an engine result to InviteContactsFriendActivity. Ops 0, 65637 and 10801 reload the
 * friends from the server, op 67585 reloads list 1, and other ops are ignored.
 */
package com.cytanix.app.invitefriend.Contacts;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 按返回结果重新加载朋友列表
 */
class ContactsRefreshCallback extends EngineCallback {
	
	final InviteContactsFriendActivity activity;
	
	ContactsRefreshCallback(InviteContactsFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int op, CytanixMap returns) {
		switch(op) {
		case 0:
		case 65637:
		case 10801:
			activity.loadFriendsFromServer();
			break;
		case 67585:
			activity.loadFriends(1);
			break;
		}
	}
}
