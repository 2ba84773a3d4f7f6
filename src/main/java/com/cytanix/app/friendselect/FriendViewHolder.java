/*
 * Caches the head image, name and extra icon views of one friend list row, tied to its fragment.
 */
package com.cytanix.app.friendselect;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
	ImageView headIv;
	TextView nameTv;
	ImageView iconIv;
	
	final SelectFriendFragment fragment;
	
	FriendViewHolder(SelectFriendFragment fragment) {
		this.fragment = fragment;
	}
}
