/*
 * Confirm handler for sending the scanned text to a chosen chat target: it closes the dialog,
 * sends the model's content as a text message to targetId, opens ChatActivity for that target and
 * finishes the model's activity.
 */
package com.cytanix.app.zxing.activity;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ResultSelectClickListener implements View.OnClickListener {
	final ResultSelectModel model;
	final ConfigurableDialog dialog;
	final long targetId;

	ResultSelectClickListener(ResultSelectModel model, ConfigurableDialog dialog, long targetId) {
		this.model = model;
		this.dialog = dialog;
		this.targetId = targetId;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		new MessageSender().sendTextMessage(targetId, 100L, this.model.mContent);
		
		Intent msgMore = new Intent(this.model.mActivity, ChatActivity.class);
		ChatData chatData = new ChatData();
		// The chat is opened with the same targetId the message was sent to.
		chatData.msgId = targetId;
		msgMore.putExtra("ChatParam", chatData);
		this.model.mActivity.startActivity(msgMore);
		
		this.model.mActivity.finish();
	}
}
