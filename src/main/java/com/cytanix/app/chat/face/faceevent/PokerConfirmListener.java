/*
 * OK action of the start-game dialog. It closes the dialog, then asks PokerRequester to start a
 * game for the current account in the current chat, with a null callback cast to ResultCallback.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.chat.poker.ResultCallback;

class PokerConfirmListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	final ChatActionDialog dialog;
	
	PokerConfirmListener(PokerFaceHandler owner, ChatActionDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first closes the dialog regardless of what the request does.
		dialog.dismiss();
		// 这里不处理错误
		new PokerRequester().startGame(BaseApp.getApplication().getAccountCode(), owner.getChatController().getChatParam().msgId, (ResultCallback) null);
	}
}
