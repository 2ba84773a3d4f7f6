/*
 * On a status-0 reply, reads the long at key 713 from the map nested under keys 651 then 675,
 * stores it as the manager's token and requests the member list only if it is nonzero; a missing
 * level changes nothing.
 */
package com.cytanix.app.group.member;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupInfoCallback extends EngineCallback {
	
	final MemberListManager controller;
	
	GroupInfoCallback(MemberListManager controller) {
		this.controller = controller;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap data) {
		if (statusCode == 0 && data != null) {
			CytanixMap group = data.getCytanixMap(651);
			if (group != null) {
				CytanixMap own = group.getCytanixMap(675);
				if (own != null) {
					controller.token = own.getLong(713);
					if (controller.token != 0) {
						controller.requestMemberList();
					}
				}
			}
		}
	}
	
}
