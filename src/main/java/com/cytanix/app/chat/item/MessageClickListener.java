/*
 * Handles a tap on a system-notice row by checking the message's extraLongD2 group first and then
 * its msgType. The matching case either opens award detail, award result or a gift dialog through
 * a new ChatAwardHelper, or opens a friend detail page by account code. Any other combination does
 * nothing.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.friend.FriendHelper;

class MessageClickListener implements View.OnClickListener {

	/**
	 * Supplies the chat controller whose current chat param msgId is sent with each award request.
	 */
	final SystemNoticeAdapter holder;

	final ChatCommonData message;

	MessageClickListener(SystemNoticeAdapter holder, ChatCommonData message) {
		this.holder = holder;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// msgType 34 leads to the award result in group 16 but to the operator's detail page in
		// group 200, so the group must be checked before the type.
		if (message.extraLongD2 == 16) {
			
			if (message.msgType == 39) {
				
				ChatAwardHelper helper = new ChatAwardHelper();
				helper.queryAwardDetail(message, holder.chatController.getChatParam().msgId);
				
			} else if (message.msgType == 34) {
				
				ChatAwardHelper helper = new ChatAwardHelper();
				helper.queryAwardResult(message, holder.chatController.getChatParam().msgId);
				

			}
			
		} else if (message.extraLongD2 == 10) {
			if (message.msgType == 42) {
				ChatAwardHelper helper = new ChatAwardHelper();
				helper.openGiftDialog(message, holder.chatController.getChatParam().msgId);
			}
		} else if (message.extraLongD2 == 200) {
			if (message.msgType == 34) {
				long code = message.operatorCode;
				FriendHelper.openDetailByCode(Long.valueOf(code));
			} else if (message.msgType == 52) {
				long code = message.accountCode;
				FriendHelper.openDetailByCode(Long.valueOf(code));
			}
		}
		
	}

}
