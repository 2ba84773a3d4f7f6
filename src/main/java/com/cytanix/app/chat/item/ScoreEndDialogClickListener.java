/*
 * Handles the OK tap on the end dialog by sending an endGame request for the message's first style
 * stamp, with 0 as the second argument. The reply arrives later in a ScoreEndResultCallback, which
 * reaches this listener's message and view through its owner field.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * OK-button handler for the end dialog of the name-and-score result row.
 */
class ScoreEndDialogClickListener implements View.OnClickListener {

	final Poker13ScoreAdapter owner;
	final ChatCommonData message;
	final View view;
	final ConfigurableDialog dialog;

	ScoreEndDialogClickListener(Poker13ScoreAdapter owner, ChatCommonData message, View view, ConfigurableDialog dialog) {
		this.owner = owner;
		this.message = message;
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The end request is issued first, and the dialog is then closed regardless of the
		// outcome.
		new PokerRequester().endGame(message.styleConfig.stamps[0], 0L, new ScoreEndResultCallback(this));
		dialog.dismiss();
	}
}
