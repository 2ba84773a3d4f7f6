/*
 * Handles the reply to a clear-history request: on code 0 it toasts how many records were removed
 * and broadcasts a chat update command carrying the contact code; any other code shows a failure
 * toast with that code.
 */
package com.cytanix.app.chat.setting;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;

class ClearChatCallback extends EngineCallback{
	
	final ClearChatConfirmListener parent;

	ClearChatCallback(ClearChatConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if(code == 0) {//清空记录成功
			long count = 0;
			if(result != null) {
				// Count stays 0 when the reply has no result map.
				count = result.getLong(669);
			}
			parent.activity.toast("清空聊天记录成功,共清除" + count + "条记录");
			
			Intent intent = new Intent();
			ChatCommonData chatData = new ChatCommonData();
			chatData.extraLongD5 = parent.activity.contactCode;
			intent.putExtra("chat_msg_data", chatData);
			// The update carries the contact code in extraLongD5 and receive type 8 in the intent
			// extras.
			intent.putExtra("chat_reveice_type", 8);
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
		} else {
			parent.activity.toast("清除失败", code);
		}
	}
}
