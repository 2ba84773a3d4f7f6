/*
 * On op 0, asks InviteContactsFriendActivity to load friend list 1. Every other op, including
 * failures, is ignored.
 */
package com.cytanix.app.invitefriend.Contacts;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 成功后加载朋友列表
 */
class ContactsSyncCallback extends EngineCallback {
	
	final InviteContactsFriendActivity activity;
	
	ContactsSyncCallback(InviteContactsFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int op, CytanixMap returns) {
		if (op == 0) {
			activity.loadFriends(1);
		}
	}
}
