/*
 * Caches the expand indicator and the title view of one group header row in TimeMemberAdapter.
 */
package com.cytanix.app.group.member;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 父节点显示状态
 *
 */
class TimeGroupViewHolder {
	
	final TimeMemberAdapter owner;
	
	TimeGroupViewHolder(TimeMemberAdapter owner) {
		this.owner = owner;
	}
	
	ImageView indicator;
	TextView title;
}
