/*
 * Closes the handler's shared game dialog; it is used as the continue action when gameState is 1
 * and subtype is 1.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

/** 关闭牌局对话框 */
class GameDismissListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	
	GameDismissListener(PokerFaceHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.gameDialog.dismiss();
	}
}
