/*
 * Runs after SendUpdateClickListener's delay: it hides the loading indicator and starts
 * ChatActivity with a ChatData whose msgId is the listener's chatId. Then it finishes the current
 * activity and dismisses the dialog.
 */
package com.cytanix.app.chat;

import android.content.Intent;

import com.cytanix.app.chat.message.ChatData;

class StartChatRunnable implements Runnable {
	
	final SendUpdateClickListener parent;
	
	StartChatRunnable(SendUpdateClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.model.mActivity.hideLoading();
		Intent intent = new Intent(parent.model.mActivity, ChatActivity.class);
		ChatData data = new ChatData();
		data.msgId = parent.chatId;
		intent.putExtra("ChatParam", data);
		parent.model.mActivity.startActivity(intent);
		parent.model.mActivity.finish();
		parent.dialog.dismiss();
	}
	
}
