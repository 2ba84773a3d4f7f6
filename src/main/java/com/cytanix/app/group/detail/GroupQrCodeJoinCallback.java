/*
 * Handles the engine reply to a join request made from the QR-code result screen. When comeFrom is
 * 1, both success and an already-member reply open ChatActivity for the group and finish.
 * Otherwise success toasts, returns RESULT_OK and finishes. Every other code only toasts and keeps
 * the screen open.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;

class GroupQrCodeJoinCallback extends EngineCallback {

	final GroupQrCodeReslutActivity activity;
	
	GroupQrCodeJoinCallback(GroupQrCodeReslutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap result) {
		if (errorCode == 0) {
			if (activity.comeFrom == 1) {
				Intent intent = new Intent(activity, ChatActivity.class);
				// ChatData carries the group code in msgId, the only field set before it is passed
				// as the ChatParam extra.
				ChatData cd = new ChatData();
				cd.msgId = activity.groupCode;
				intent.putExtra("ChatParam", cd);
				activity.startActivity(intent);
				activity.finish();
			} else {
				activity.toast("已加入该群");
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} else if (errorCode == 1414) {
			activity.toast("群不存在", errorCode);
		} else if (errorCode == 1424) {// 已经是群成员
			if (activity.comeFrom == 1) {
				Intent intent = new Intent(activity, ChatActivity.class);
				ChatData cd = new ChatData();
				cd.msgId = activity.groupCode;
				intent.putExtra("ChatParam", cd);
				activity.startActivity(intent);
				activity.finish();
			} else {
				activity.toast("已是群成员", errorCode);
			}
		} else if (errorCode == 1416) {// 进入群组失败
			activity.toast("进入群组失败", errorCode);
		} else if (errorCode == 1410) {
			activity.toast("申请已发出", errorCode);
		} else if (errorCode == 1425) {
			activity.toast("群人数已达上限", errorCode);
		} else {
			activity.toast("进入群组失败", errorCode);
		}
	}
	
}
