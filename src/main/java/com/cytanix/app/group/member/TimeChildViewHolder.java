/*
 * Caches one member row's views for the time-grouped list; TimeMemberAdapter fills it when
 * inflating a row and reads it back from the view's tag.
 */
package com.cytanix.app.group.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 子节点显示状态
 *
 */
class TimeChildViewHolder {
	
	final TimeMemberAdapter owner;
	
	TimeChildViewHolder(TimeMemberAdapter owner) {
		this.owner = owner;
	}
	
	ImageView icon;
	TextView nameView;
	TextView roleView;
	View divider;
	RelativeLayout container;
	View deleteButton;
}
