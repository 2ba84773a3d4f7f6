/*
 * Runs after every edit. Because of the trim, spaces or line breaks alone keep the send button
 * disabled; the other two watcher hooks are empty.
 */
package com.cytanix.app.chat.input;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the edit panel's send button only while the input holds more than whitespace.
 */
class EditPanelTextWatcher implements TextWatcher {
	final ChatEditPanel host;

	EditPanelTextWatcher(ChatEditPanel host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the whole text each time, so pasting and deleting are handled the same as typing.
		host.sendBtn.setEnabled(s.toString().trim().length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
