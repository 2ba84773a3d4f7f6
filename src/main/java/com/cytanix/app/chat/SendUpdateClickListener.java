/*
 * On click, broadcasts a chat update command that carries the model's mFrom value, shows the
 * loading indicator, and after 300 ms runs StartChatRunnable.
 */
package com.cytanix.app.chat;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class SendUpdateClickListener implements View.OnClickListener {
	
	final ChatSelectModel model;
	final long chatId;
	final ConfigurableDialog dialog;
	
	SendUpdateClickListener(ChatSelectModel model, long chatId, ConfigurableDialog dialog) {
		this.model = model;
		this.chatId = chatId;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		ChatCommonData chatContent = new ChatCommonData();
		chatContent.extraLongD5 = model.mFrom;
		intent.putExtra("chat_msg_data", chatContent);
		intent.putExtra("chat_reveice_type", 9);
		BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
		model.mActivity.showLoading(0);
		// Handler() binds to the looper of the thread handling the click, so the delayed run
		// happens on the UI thread. The runnable reads chatId and dialog from this listener.
		new Handler().postDelayed(new StartChatRunnable(this), 300);
	}
	
}
