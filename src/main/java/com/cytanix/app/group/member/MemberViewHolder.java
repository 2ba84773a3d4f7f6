/*
 * Caches the views of one row for GroupMemberAdapter, so they are looked up once per inflated row;
 * its fields are package-visible so the owner can fill them.
 */
package com.cytanix.app.group.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 成员视图状态
 * 
 *
 */
class MemberViewHolder {
	
	final GroupMemberAdapter owner;
	
	MemberViewHolder(GroupMemberAdapter owner) {
		this.owner = owner;
	}

	ImageView headView;
	TextView nameView;
	TextView roleView;
	RelativeLayout memberLayout;
	View deleteView;
}
