/*
 * OK action of the dialog shown when a game runs in another chat. It closes that dialog and asks
 * PokerRequester to end the game, passing the current chat's msgId and a null callback.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.poker.PokerRequester;

/**
 * 是否结束原有牌局
 *
 */
class GameEndListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	
	GameEndListener(PokerFaceHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.joinDialog.dismiss();
		new PokerRequester().endGame(BaseApp.getApplication().getAccountCode(), owner.getChatController().getChatParam().msgId, null); // 关闭原有牌局 - 这里不判断错误
	}
}
