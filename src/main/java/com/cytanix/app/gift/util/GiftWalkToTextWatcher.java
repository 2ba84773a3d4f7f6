/*
 * Mirrors the edited text's length into the dialog's toCycleTv after every change; the other two
 * watcher callbacks do nothing.
 */
package com.cytanix.app.gift.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the name tag has.
 */
class GiftWalkToTextWatcher implements TextWatcher {

	final GiftWalkToDialog dialog;

	GiftWalkToTextWatcher(GiftWalkToDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after each edit, including deletions, so an emptied field shows "0".
		dialog.toCycleTv.setText(String.valueOf(s.length()));
	}

}
