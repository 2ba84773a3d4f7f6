/*
 * Passes the list under key 2049 of a status-0 reply to the manager's addRawMembers; a failed
 * reply or null data leaves the members untouched.
 */
package com.cytanix.app.group.member;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GroupMemberListCallback extends EngineCallback {
	
	final MemberListManager controller;
	
	GroupMemberListCallback(MemberListManager controller) {
		this.controller = controller;
	}
	
	@Override
	public void callbackProcess(int statusCode, CytanixMap data) {
		if (statusCode == 0 && data != null) {
			ArrayList list = data.getList_ByteArray(2049);
			controller.addRawMembers(list);
		}
	}
	
}
