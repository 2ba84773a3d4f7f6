/*
 * Acts on the table dialog's OK button according to the code refreshSeats returned: 0 fetches
 * cards, 4 joins the game, and any other code just closes the dialog. In the first two cases the
 * dialog stays open until that request's callback dismisses it.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.poker.PokerTableDialog;
import com.cytanix.app.chat.poker.PokerRequester;

class PokerResultClickListener implements View.OnClickListener {

	final PokerResultCallback callback;
	final int resultCode;
	final PokerTableDialog dialog;

	PokerResultClickListener(PokerResultCallback callback, int resultCode, PokerTableDialog dialog) {
		this.callback = callback;
		this.resultCode = resultCode;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		switch (resultCode) {
			case 0:
				new PokerRequester().fetchCards(callback.message.balanceRecord.ownerId, callback.message.balanceRecord.baseId,
						new PokerDismissCallback(this));
				break;
			case 4:
				new PokerRequester().joinGame(callback.message.balanceRecord.ownerId, callback.message.balanceRecord.baseId,
						new PokerDetailCallback(this), null);
				break;
			default:
				dialog.dismiss();
				break;
		}
	}

}
