/*
 * Runs on the main thread and applies a refresh prepared by ChatHistoryManager: what 1 refreshes
 * the items carried in the bundle, and any other value passes the history count to refreshList. It
 * then clears busy and, if work is still pending, broadcasts type 11 so the next refresh starts.
 */
package com.cytanix.app.chat.message;

import android.content.Intent;
import android.os.Message;

import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;

import java.util.ArrayList;

class HistoryLoadTask implements Runnable {
	
	private final ChatHistoryManager owner;
	private final Message message;
	private final int historyCount;
	
	HistoryLoadTask(ChatHistoryManager owner, Message message, int historyCount) {
		this.owner = owner;
		this.message = message;
		this.historyCount = historyCount;
	}
	
	@Override
	public void run() {
		if (message.what == 1) {
			@SuppressWarnings("unchecked")
			ArrayList<ChatCommonData> messages = (ArrayList<ChatCommonData>) message.getData().getSerializable("chat_msg_data");
			owner.refreshItems(messages);
		} else {
			owner.refreshList(historyCount);
		}
		owner.busy = false;
		if (owner.hasAnyPending()) {
			Intent intent = new Intent();
			intent.putExtra("chat_reveice_type", 11);
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
		}
	}
	
}
