/*
 * View holder caching the title, subtitle and icon views of one row in the single-select list.
 */
package com.cytanix.app.group.select;

import android.widget.ImageView;
import android.widget.TextView;

class SingleSelectHolder {
	
	final GroupSignleSelectFragment owner;
	
	SingleSelectHolder(GroupSignleSelectFragment fragment) {
		this.owner = fragment;
	}

	TextView nameView;
	TextView subtitleView;
	ImageView iconView;
	
}
