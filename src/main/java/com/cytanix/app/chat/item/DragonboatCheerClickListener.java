/*
 * Handles the cheer button in the dragon-boat dialog. It always closes the dialog, and it sends an
 * award redeem only when the reply's cheered bit (2) is clear.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;

class DragonboatCheerClickListener implements View.OnClickListener{
	final DragonboatAdapter adapter;
	final ChatActionDialog dialog;
	final ChatCommonData message;
	DragonboatCheerClickListener(DragonboatAdapter adapter, ChatActionDialog dialog, ChatCommonData message) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.message = message;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if ((message.status & 2) != 2) {
			ChatAwardHelper awardHelper = new ChatAwardHelper();
			// The redeem is keyed by the reply message and the chat's msgId read through the
			// adapter's controller.
			awardHelper.submitAwardRedeem(message, adapter.chatController.getChatParam().msgId);
		}
	}
}
