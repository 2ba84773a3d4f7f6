/*
 * Caches the icon and text views of one ChatStringListDialog row, stored as the row's tag.
 */
package com.cytanix.app.chat.gift.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class ChatStringListItemHolder {
	final ChatStringListDialog dialog;
	ImageView icon;
	TextView text;
	ChatStringListItemHolder(ChatStringListDialog dialog) {
		this.dialog = dialog;
	}
}
