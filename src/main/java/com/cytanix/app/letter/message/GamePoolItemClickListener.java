/*
 * Opens a game screen for a tapped game-pool row, whose tag must be a LetterMessage. The message's
 * displayType picks the target activity, named by class inside this app's package.
 */
package com.cytanix.app.letter.message;

import android.os.Bundle;
import android.view.View;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.letter.data.LetterMessage;

class GamePoolItemClickListener implements View.OnClickListener {

	final GameMessageAdapter owner;
	
	GamePoolItemClickListener(GameMessageAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof LetterMessage) {
			LetterMessage message = (LetterMessage) tag;
			// Types 13 and 14 open the tower main screen with the current account code, and type
			// 11 opens the detail screen with the message's msgCode. Any other type, or a tag that
			// is not a message, does nothing.
			if (message.displayType == 14 || message.displayType == 13) {
				Bundle bundle = new Bundle();
				bundle.putLong("intent_cur_account_code", BaseApp.getApplication().getAccountCode());
				AndroidUtil.goToActivity(owner.activity, owner.activity.getPackageName(), "cn.cytanix.tower.TowerMainActivity", bundle);
			} else if (message.displayType == 11) {
				Bundle bundle = new Bundle();
				bundle.putLong("msgcode", message.msgCode);
				AndroidUtil.goToActivity(owner.activity, owner.activity.getPackageName(), "cn.cytanix.tower.detail.TowerGame13DetailActivity", bundle);
			}
		}
	}

}
