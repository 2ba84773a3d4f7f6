/*
 * Caches one poker-join row's views; JoinPokerChatItem.createView fills it and stores it as the
 * row's tag.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChatItemViewHolder {

	final JoinPokerChatItem owner;

	TextView timeText, contentText;
	ImageView fishIcon, nextIcon;
	View poolLayout;

	ChatItemViewHolder(JoinPokerChatItem owner) {
		this.owner = owner;
	}
}
