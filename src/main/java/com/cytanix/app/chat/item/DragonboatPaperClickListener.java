/*
 * Handles the paper row in the dragon-boat dialog by closing the dialog and opening the paper for
 * the message's group.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.mall.MallUrls;

class DragonboatPaperClickListener implements View.OnClickListener{
	final DragonboatAdapter adapter;
	final ChatActionDialog dialog;
	final ChatCommonData message;
	DragonboatPaperClickListener(DragonboatAdapter adapter, ChatActionDialog dialog, ChatCommonData message) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.message = message;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// groupCode and extraLongC2 are the same values showEnterDialog used to load the paper
		// title; this row is only visible when extraLongC2 is nonzero.
		MallUrls.openPaper(adapter.context, message.groupCode, message.extraLongC2);
	}
}
