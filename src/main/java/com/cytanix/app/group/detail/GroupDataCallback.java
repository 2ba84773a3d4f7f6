/*
 * Applies a full group-data reply to the activity. It rebuilds the member list, finds the current
 * account's name in the group, and pushes fish, free-entry, invite, model and marked states from
 * the nested map. Finally it refreshes the member view and the group note.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GroupDataCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	
	GroupDataCallback(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		// Code 65637 is treated like success, so its data is applied too.
		if (bResult == 0 || bResult == 65637) {
			if (null != map) {
				String friendInGroupName = "";
				ArrayList<byte[]> memberList = map.getList_ByteArray(2049);
				// An empty or absent list leaves the previous members in place instead of clearing
				// them.
				if (null != memberList && memberList.size() > 0) {
					activity.members.clear();
					for(int i = 0; i < memberList.size(); i++) {
						ContentReply reply = new ContentReply(activity.groupCode);
						reply.setData(memberList.get(i));
						if (reply.id != 0) {
							activity.members.add(reply.getMap());
							
							// If the account matches several entries, the last one's content wins;
							// if it matches none, the name stays empty.
							if (reply.id == activity.mApplication.getAccountCode()) {
								friendInGroupName = reply.content;
							}
						}
					}
				}
				
				CytanixMap resultMap = map.getCytanixMap(2048);
				if (null != resultMap) {
					activity.updateFishInfo(resultMap.getLong(2310), resultMap.getLong(5));
					
					activity.setNameInGroup(friendInGroupName);
					activity.setFreeEntryState(resultMap.getLong(2305));// 群自由
					activity.setInviteState(resultMap.getLong(4352));
					activity.updateSettingViews();
					
					// Any positive 2305 value counts as free entry, not only 1.
					if (resultMap.getLong(2305) > 0) {
						activity.freeEntry = true;
					} else {
						activity.freeEntry = false;
					}
					activity.updateGroupModel(resultMap.getLong(669), resultMap.getLong(659));
					
					// Only exactly 1 sets marked; every other value clears it.
					if (resultMap.getLong(680) == 1l) {
						activity.marked = true;
					} else {
						activity.marked = false;
					}
				}
				
				// This runs even when the nested map is missing, so member changes still show.
				activity.updateMemberView();
				
				activity.setGroupNote(map.getString(256));
			}
			
		} else {
			activity.toast("获取群数据失败", bResult);
		}
	}

}
