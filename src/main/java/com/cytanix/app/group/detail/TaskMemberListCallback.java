/*
 * Rebuilds the task group's member list from a reply that holds one byte array per member. A
 * ContentReply parses each array, and its map is kept only when the parsed id is non-zero. The
 * resulting count is written into the group's cached info object and the grid is refreshed.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

class TaskMemberListCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;

	TaskMemberListCallback(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0 && reply != null) {
			ArrayList<byte[]> list = reply.getList_ByteArray(2049);
			// An empty or missing list keeps the previous members and skips the refresh.
			if (null != list && list.size() > 0) {
				activity.memberCodes.clear();
				for (int i = 0; i < list.size(); i++) {
					ContentReply contentReply = new ContentReply(activity.groupCode);
					byte[] contentData = list.get(i);
					contentReply.setData(contentData);
					long accountCode = contentReply.id;
					if (accountCode != 0) {
						activity.memberCodes.add(contentReply.getMap());
					}
				}
				if(activity.memberCodes.size() != 0){
					CytanixApp.getInfoLoader().getCytanixString(activity.groupCode).num = activity.memberCodes.size();
				}
				activity.refreshMemberGrid();
			}
		}
	}

}
