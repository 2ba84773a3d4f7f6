/*
 * Handles the reply to a request about an existing group. On success it opens ChatActivity for
 * that group by passing a ChatData whose msgId is the group code, reports RESULT_OK and closes the
 * selection screen. On failure it toasts a message picked by the error code. In both cases
 * creatingGroup is set to true first, so the friend page forwards selections again.
 */
package com.cytanix.app.group.select;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;

class GroupEnterChatCallback extends EngineCallback {

	final GroupCreatSelectActivity activity;
	final long groupCode;
	
	GroupEnterChatCallback(GroupCreatSelectActivity activity, long group) {
		this.activity = activity;
		this.groupCode = group;
	}

	@Override
    public void callbackProcess(int errorCode, CytanixMap outputMap) {
		activity.creatingGroup = true;
		if (errorCode == 0) {
			Intent intent = new Intent(activity,ChatActivity.class);
			ChatData chatInfo = new ChatData();
			chatInfo.msgId = groupCode;
			intent.putExtra("ChatParam", chatInfo);
			activity.startActivity(intent);
			// The result is set before finish so that the screen that started this one receives
			// RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			// Codes 1414, 1412, 1425 and 547 each have their own text; any other code falls back
			// to a general invite-failed message.
			if (errorCode == 1414) {
				activity.toast("群不存在", errorCode);
			} else if (errorCode == 1412) {
				activity.toast("您不是群成员,不能邀请", errorCode);
			} else if (errorCode == 1425) {
				activity.toast("群成员已达上限", errorCode);
			} else if (errorCode == 547) {
				activity.toast("您没有邀请权限", errorCode);
			} else {
				activity.toast("邀请群成员失败", errorCode);
			}
		}
	}
}
