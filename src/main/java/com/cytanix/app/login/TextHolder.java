/*
 * Caches the label view of one row for MessageDialog, tied to its owner.
 */
package com.cytanix.app.login;

import android.widget.TextView;

class TextHolder {

	final MessageDialog owner;

	TextHolder(MessageDialog owner) {
		this.owner = owner;
	}

	TextView label;
}
