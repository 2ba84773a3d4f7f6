/*
 * Click listener tied to one dialog and one message. On click it dismisses the dialog first, then
 * has a new ChatAwardHelper open the gift dialog for the message, passing the chat msgId from the
 * owning GiftSystemAdapter's controller.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;

/**
 * 关闭对话框后打开礼包
 *
 */
class JoinDialogClickListener implements OnClickListener {

	final GiftSystemAdapter outer;
	final ChatActionDialog dialog;
	final ChatCommonData Message;

	JoinDialogClickListener(GiftSystemAdapter outer, ChatActionDialog dialog, ChatCommonData message) {
		this.outer = outer;
		this.dialog = dialog;
		Message = message;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		new ChatAwardHelper().openGiftDialog(Message, outer.chatController.getChatParam().msgId);
	}

}
