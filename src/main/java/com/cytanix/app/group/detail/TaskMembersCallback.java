/*
 * Handles the main task-group data reply and treats code 65637 like success. It rebuilds
 * memberCodes from per-member byte arrays and uses the current user's own content as their
 * nickname. It then applies the room info at key 2048: the member change, the nickname, the admin
 * entry, the manageable and extraFlag switches and the member counts. The grid and the group name
 * are refreshed whenever a reply is present, even without room info.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class TaskMembersCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;

	TaskMembersCallback(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0
				|| code == 65637) {
			if (reply != null) {
				// Stays empty when the user's own entry is missing, in which case setMyNick
				// receives an empty string.
				String aliasnick = "";

				ArrayList<byte[]> list = reply.getList_ByteArray(2049);
				// An empty list keeps the previous memberCodes instead of clearing them.
				if (null != list && list.size() > 0) {
					activity.memberCodes.clear();
					for (int i = 0; i < list.size(); i++) {
						ContentReply contentReply = new ContentReply(activity.groupCode);
						byte[] contentData = list.get(i);
						contentReply.setData(contentData);
						long accountCode = contentReply.id;
						if (accountCode != 0) {
							activity.memberCodes.add(contentReply.getMap());
							if (accountCode == activity.mApplication.getAccountCode()) {
								aliasnick = contentReply.content;
							}
						}
					}
				}
				CytanixMap roomInfo = reply.getCytanixMap(2048);
				if (roomInfo != null) {
					activity.submitMemberChange(activity.groupCode,
							roomInfo.getLong(2311),
							roomInfo.getLong(691));

					activity.setMyNick(aliasnick);
					activity.refreshAdminEntry();
					if (roomInfo.getLong(2305) > 0) {//有权限的角色
						activity.manageable = true;
					} else {
						activity.manageable = false;
					}
					
					activity.refreshMemberCount(roomInfo.getLong(669),
						roomInfo.getLong(659));
					
					if (roomInfo.getLong(680) == 1) {
						activity.extraFlag = true;
					} else {
						activity.extraFlag = false;
					}
				}
				activity.refreshMemberGrid();
				activity.setGroupName(reply.getString(256));
			}
		} else {
			activity.toast("获取群数据失败",code);
		}
	}

}
