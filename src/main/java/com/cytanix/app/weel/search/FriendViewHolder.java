/*
 * Keeps a friend row's icon and name views so FriendListAdapter can reuse recycled rows.
 */
package com.cytanix.app.weel.search;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {

	final FriendListAdapter owner;

	ImageView icon;
	TextView name;

	FriendViewHolder(FriendListAdapter adapter) {
		this.owner = adapter;
	}

}
