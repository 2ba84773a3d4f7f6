/*
 * Closes the poker table dialog once the fetchCards request from PokerResultClickListener reports
 * back, for any result code.
 */
package com.cytanix.app.chat.item;

import com.cytanix.app.chat.poker.ResultCallback;

class PokerDismissCallback implements ResultCallback {

	final PokerResultClickListener parent;

	PokerDismissCallback(PokerResultClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int resultCode) {
		parent.dialog.dismiss();
	}

}
