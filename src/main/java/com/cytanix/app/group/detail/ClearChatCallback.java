/*
 * Handles the engine reply to the clear-history request sent by ClearChatClickListener. On success
 * it toasts how many records were cleared and sends a chat update command broadcast that carries
 * the group code. Codes 1412 and 1414 report that the user is not a member and close the screen.
 * Any other code only toasts a failure.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;

class ClearChatCallback extends EngineCallback {

	final ClearChatClickListener owner;

	ClearChatCallback(ClearChatClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0) {
			// A null reply still counts as success, and the reported count then falls back to
			// zero.
			long speciesCount = reply != null ? reply.getLong(669) : 0;
			owner.activity.toast("清空聊天记录成功,共清除" + speciesCount + "条记录");
			
			Intent intent = new Intent();
			ChatCommonData chatCommonData = new ChatCommonData();
			chatCommonData.extraLongD5 = owner.activity.groupCode;
			intent.putExtra("chat_msg_data", chatCommonData);
			// The group code goes in extraLongD5 of the chat data and is paired with receive type
			// 8 on the update broadcast.
			intent.putExtra("chat_reveice_type", 8);
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
		} else {
			if (code == 1414) {
				owner.activity.toast("不是群成员",code);
				owner.activity.finish();
			} else if (code == 1412) {
				owner.activity.toast("不是群成员",code);
				owner.activity.finish();
			} else {
				owner.activity.toast("清除失败",code);
			}
		}
	}

}
