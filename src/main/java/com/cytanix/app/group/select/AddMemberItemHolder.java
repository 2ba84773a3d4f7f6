/*
 * View holder for one row of the add-member list, caching its name, avatar and badge views.
 */
package com.cytanix.app.group.select;

import android.widget.ImageView;
import android.widget.TextView;

class AddMemberItemHolder {
	
	final GroupAddMemberFragment fragment;
	
	AddMemberItemHolder(GroupAddMemberFragment fragment) {
		this.fragment = fragment;
	}
	
	TextView nameTv;
	ImageView headIv;
	ImageView badgeIv;
}
