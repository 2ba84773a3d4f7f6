/*
 * Rebuilds the activity's member list from a successful reply, skipping entries that decode to id
 * 0. It writes the resulting count into the info loader's entry for the group and refreshes the
 * member view.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

class GroupMemberListCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	
	GroupMemberListCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (bResult == 0 && null != map) {
			ArrayList<byte[]> memberList = map.getList_ByteArray(2049);
			// An empty or missing list leaves the members, the cached count and the view
			// unchanged.
			if (null != memberList && memberList.size() > 0) {
				activity.members.clear();
				for(int i = 0; i < memberList.size(); i++) {
					ContentReply reply = new ContentReply(activity.groupCode);
					reply.setData(memberList.get(i));
					if (reply.id != 0) {
						activity.members.add(reply.getMap());
					}
				}
				
				// When every entry had id 0, the list ends up empty and the cached count keeps its
				// old number.
				if (activity.members.size() != 0) {
					CytanixApp.getInfoLoader().getCytanixString(activity.groupCode).num = activity.members.size();
				}
				
				activity.updateMemberView();
			}
			
		}
	}
}
