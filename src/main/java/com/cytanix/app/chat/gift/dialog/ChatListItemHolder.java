/*
 * Caches the icon and text views of one ChatListDialog row, stored as that row's tag.
 */
package com.cytanix.app.chat.gift.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class ChatListItemHolder {
	final ChatListDialog dialog;
	ImageView icon;
	TextView text;
	ChatListItemHolder(ChatListDialog dialog) {
		this.dialog = dialog;
	}
}
