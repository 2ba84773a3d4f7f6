/*
 * Handles the enter button in the dragon-boat dialog. It always closes the dialog, and it queries
 * the award record only when the tapped notice is not flagged full, the reply status is below 4,
 * and the entered bit (1) is clear.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;

class DragonboatEnterClickListener implements View.OnClickListener{
	final DragonboatAdapter adapter;
	final ChatActionDialog dialog;
	final ChatCommonData target;
	final ChatCommonData message;
	DragonboatEnterClickListener(DragonboatAdapter adapter, ChatActionDialog dialog, ChatCommonData target, ChatCommonData message) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.target = target;
		this.message = message;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// A target.extraIntD of 1 is the case where showEnterDialog already marked the race full,
		// so the tap only closes the dialog.
		if (target.extraIntD != 1) {
			// Status 4 or above is full: no award query.
			if (message.status >= 4) {
				return;
			}
			// With status 0 or 2 the query runs; with 1 or 3 it does not.
			if ((message.status & 1) != 1) {
				ChatAwardHelper awardHelper = new ChatAwardHelper();
				awardHelper.queryAwardRecord(message, adapter.chatController.getChatParam().msgId);
			}
		}
	}
}
