/*
 * Checks an engine reply before a friend is invited into a group, and asks the activity to show
 * its confirm dialog for inviterMap if every check passes. Codes 0 and 65637 both count as
 * success. A missing output map or nested map, an empty or absent list under key 2049, or any
 * other code ends in a failure toast. Permission comes from the level stored in inviterMap. Each
 * returned entry is parsed as a ContentReply to detect a friend who is already in the group.
 */
package com.cytanix.app.group.select;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class InviteAddCallback extends EngineCallback {

	final GroupInviteAddActivity activity;
	final CytanixMap inviterMap;
	final long groupCode;
	
	InviteAddCallback(GroupInviteAddActivity activity, CytanixMap inviterMap, long group) {
		this.activity = activity;
		this.inviterMap = inviterMap;
		this.groupCode = group;
	}

	@Override
    public void callbackProcess(int errorCode, CytanixMap outputMap) {
		if (errorCode == 0 || errorCode == 65637) {
			if (outputMap == null) {
				activity.toast("邀请失败", errorCode);
				return;
			}
			
			CytanixMap myMap = outputMap.getCytanixMap(2048);
			if (myMap == null) {
				activity.toast("邀请失败", errorCode);
				return;
			}
			
			// level 2 and above may always invite, level 1 only with a positive count
			long level = inviterMap.getLong(714);
			if (level >= 2L 
					|| (level == 1L && myMap.getLong(2305) > 0)) {
				
				// For example, level 1 with a count of 0 under key 2305 never reaches this line
				// and shows the no-permission toast instead.
				ArrayList<byte[]> inviteList = outputMap.getList_ByteArray(2049);
				if (inviteList != null && inviteList.size() > 0) {
					ContentReply inviteReply = null;
					for (int i=0; i<inviteList.size(); i++) {
						inviteReply = new ContentReply(groupCode);
						inviteReply.setData(inviteList.get(i));
						// Each entry gets a fresh ContentReply. The first one whose id equals the
						// activity's groupCode stops the loop with a toast, so the dialog is not
						// shown.
						if (inviteReply.id == activity.groupCode) {
							activity.toast("好友已是该群成员");
							return;
						}
					}
					
					activity.showInviteConfirm(inviterMap);
				} else {
					activity.toast("邀请失败", errorCode);
				}
			} else {
				activity.toast("您没有邀请权限", errorCode);
			}
		} else {
			activity.toast("邀请失败", errorCode);
		}
	}
}
