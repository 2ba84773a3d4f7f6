/*
 * View holder caching the name and avatar views of one member search row.
 */
package com.cytanix.app.group.select;

import android.widget.ImageView;
import android.widget.TextView;

class MemberItemHolder {
	
	final BaseMemberSearchFragment owner;
	
	MemberItemHolder(BaseMemberSearchFragment owner) {
		this.owner = owner;
	}
	
	TextView nameView;
	ImageView iconView;
}
