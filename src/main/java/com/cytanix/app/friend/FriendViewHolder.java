/*
 * Row view cache that createItemView stores as a row's tag, so recycled rows skip the findViewById
 * lookups.
 */
package com.cytanix.app.friend;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {

	final FriendMultiSelectFragment fragment;
	TextView nameView;
	ImageView headView;
	ImageView checkView;

	FriendViewHolder(FriendMultiSelectFragment fragment) {
		this.fragment = fragment;
	}
}
