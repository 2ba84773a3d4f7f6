/*
 * View holder caching the name, avatar and badge views of one row in the member removal list.
 */
package com.cytanix.app.group.select;

import android.widget.ImageView;
import android.widget.TextView;

class SelectItemHolder {
	
	final RemoveMemberFragment owner;
	
	SelectItemHolder(RemoveMemberFragment owner) {
		this.owner = owner;
	}
	
	TextView nameView;
	ImageView iconView;
	ImageView badgeView;
}
