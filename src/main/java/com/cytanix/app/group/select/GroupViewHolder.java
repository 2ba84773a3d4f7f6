/*
 * View holder for a row in SelectInviteGroupFragment's list. It caches the icon, name and
 * member-count views found in listitem_group_select so a recycled row skips the lookups.
 */
package com.cytanix.app.group.select;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.group.select.GroupInviteAddActivity.SelectInviteGroupFragment;

class GroupViewHolder {

	final SelectInviteGroupFragment fragment;
	ImageView icon;
	TextView nameView;
	TextView countView;

	GroupViewHolder(SelectInviteGroupFragment fragment) {
		this.fragment = fragment;
	}

}
