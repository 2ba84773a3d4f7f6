/*
 * Dialog button listener that asks PokerRequester to end the game keyed by the message's first
 * style stamp, passing 0L, then dismisses the dialog at once without waiting for the result.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class EndDialogClickListener implements View.OnClickListener {

	final Poker13CardsAdapter owner;
	final ChatCommonData message;
	final View view;
	final ConfigurableDialog dialog;

	EndDialogClickListener(Poker13CardsAdapter owner, ChatCommonData message, View view, ConfigurableDialog dialog) {
		this.owner = owner;
		this.message = message;
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// EndResultCallback handles the outcome and reads message and view back from this
		// listener.
		new PokerRequester().endGame(message.styleConfig.stamps[0], 0L, new EndResultCallback(this));
		dialog.dismiss();
	}
}
