/*
 * Holder for the avatar, badge and name views of one row, tied to the fragment that created it.
 */
package com.cytanix.app.chat;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder {
	
	final ChatAwardMemberFragment chatModel;
	
	ImageView avatarView;
	ImageView badgeView;
	TextView nameView;
	
	ChatViewHolder(ChatAwardMemberFragment chatModel) {
		this.chatModel = chatModel;
	}
	
}
