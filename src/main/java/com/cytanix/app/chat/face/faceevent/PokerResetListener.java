/*
 * End action when gameState is 0. It asks PokerRequester to end the account's game, passing 0 as
 * the chat code and a null callback, then closes the shared game dialog.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.poker.PokerRequester;

/***
 * 结束游戏
 *
 */
class PokerResetListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	
	PokerResetListener(PokerFaceHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new PokerRequester().endGame(BaseApp.getApplication().getAccountCode(), 0, null); // 关闭原有牌局 - 这里不判断错误
		owner.gameDialog.dismiss();
	}
}
