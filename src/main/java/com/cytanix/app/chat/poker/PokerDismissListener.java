/*
 * Releases the poker grid's adapter data whenever the game dialog is dismissed, whichever path
 * dismisses it.
 */
package com.cytanix.app.chat.poker;

import android.content.DialogInterface;

class PokerDismissListener implements DialogInterface.OnDismissListener {
	final PokerDialog owner;
	PokerDismissListener(PokerDialog owner) { this.owner = owner; }

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.releaseViews();
	}
}
