/*
 * Click handler that closes the host's game dialog, then asks PokerRequester to fetch cards for
 * the current account using the code given at construction, with no result callback.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.chat.poker.ResultCallback;

class PokerSendClickListener implements View.OnClickListener
{
	final PokerFaceHandler host;
	final long code;
	
	PokerSendClickListener(PokerFaceHandler handler, long code)
	{
		this.host = handler;
		this.code = code;
	}

	@Override
	public void onClick(View v)
	{
		host.gameDialog.dismiss();
		
		new PokerRequester().fetchCards(BaseApp.getApplication().getAccountCode(), code, (ResultCallback) null);
	}
}
