/*
 * Caches the four views of one grid cell. FriendAdapter stores it as the cell's tag, so recycled
 * cells skip the view lookups.
 */
package com.cytanix.app.login.verify;

import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {

	final FriendAdapter adapter;
	
	ImageView headIcon;
	ImageView circleIcon;
	ImageView selectIcon;
	TextView nameText;
	
	FriendViewHolder(FriendAdapter adapter) {
		this.adapter = adapter;
	}
	
}
