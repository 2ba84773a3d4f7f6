/*
 * End action of the state dialog when gameState is 1 and subtype is 0. It asks PokerRequester to
 * end the account's game, passing 0 as the chat code and a null callback, then closes the shared
 * game dialog.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.poker.PokerRequester;

class PokerExitListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	
	PokerExitListener(PokerFaceHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new PokerRequester().endGame(BaseApp.getApplication().getAccountCode(), 0, null); // 关闭原有牌局 - 错误不处理
		owner.gameDialog.dismiss();
	}
}
