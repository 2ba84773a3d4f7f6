/*
 * Caches the indicator and title views of one category header row so getGroupView can reuse them.
 */
package com.cytanix.app.friend.main;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	final FriendCategoryExpandableAdapter owner;

	GroupViewHolder(FriendCategoryExpandableAdapter owner) {
		super();
		this.owner = owner;
	}

	ImageView indicatorView;
	TextView titleView;

}
