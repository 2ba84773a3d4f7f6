/*
 * Caches the head image and name views of one chat list row, tied to its fragment.
 */
package com.cytanix.app.friendselect;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder {
	ImageView headIv;
	TextView nameTv;
	
	final SelectChatFragment fragment;
	
	ChatViewHolder(SelectChatFragment fragment) {
		this.fragment = fragment;
	}
}
