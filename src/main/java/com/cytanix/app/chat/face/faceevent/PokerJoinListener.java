/*
 * Continue action when gameState is 0. It asks PokerRequester to load the round with the stored
 * innerCode, passing the current chat's msgId and a null callback, then closes the shared game
 * dialog.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.poker.PokerRequester;

/***
 * 进入游戏房间
 *
 */
class PokerJoinListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	final long code;
	
	PokerJoinListener(PokerFaceHandler owner, long code) {
		this.owner = owner;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		new PokerRequester().loadRound(BaseApp.getApplication().getAccountCode(), code, null, owner.getChatController().getChatParam().msgId);
		owner.gameDialog.dismiss();
	}
}
