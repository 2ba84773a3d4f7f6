/*
 * Click handler that asks PokerRequester to end the game for the current account, then dismisses
 * the host's game dialog.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.poker.PokerRequester;

class PokerResetClickListener implements View.OnClickListener
{

	final PokerFaceHandler host;
	
	PokerResetClickListener(PokerFaceHandler handler)
	{
		this.host = handler;
	}

	@Override
	public void onClick(View v)
	{
		new PokerRequester().endGame(BaseApp.getApplication().getAccountCode(), 0L, null);
		
		host.gameDialog.dismiss();
	}

}
