/*
 * Caches one grid cell's head image, role badge and name views, so GroupMemberAdapter.getView can
 * rebind a recycled cell without looking them up again.
 */
package com.cytanix.app.group.detail;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder {

	final GroupMemberAdapter adapter;
	ImageView headView, roleView;
	TextView nameView;

	MemberViewHolder(GroupMemberAdapter adapter) {
		this.adapter = adapter;
	}

}
