/*
 * Holds one category row's name TextView, kept as the row view's tag for reuse.
 */
package com.cytanix.app.friend.main;

import android.widget.TextView;

class CategoryViewHolder {
	
	final FriendCategoryAdapter adapter;
	
	TextView nameText;
	
	CategoryViewHolder(FriendCategoryAdapter adapter) {
		this.adapter = adapter;
	}
	
}
