/*
 * Holds the views of one friend row, including the seal icon images, plus its FriendAdapter.
 */
package com.cytanix.app.friend.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {

	TextView nameView;
	ImageView avatarView;
	View itemView;
	ImageView[] iconViews;//图签图标
	ImageView tagView;
	
	final FriendAdapter adapter;
	
	FriendViewHolder(FriendAdapter adapter) {
		this.adapter = adapter;
	}
}
