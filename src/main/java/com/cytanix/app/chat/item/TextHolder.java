/*
 * Holds the title and content text views for a SystemNoticeAdapter row.
 */
package com.cytanix.app.chat.item;

import android.widget.TextView;

class TextHolder {

	final SystemNoticeAdapter owner;

	TextView titleTv, contentTv;

	TextHolder(SystemNoticeAdapter owner) {
		this.owner = owner;
	}
}
