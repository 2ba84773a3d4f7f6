/*
 * Holds one rank row's container and child views, so MemberRankAdapter binds recycled rows without
 * looking them up again.
 */
package com.cytanix.app.dragonboat.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MemberRankViewHolder {
	
	final MemberRankAdapter adapter;
	LinearLayout container;
	TextView rankView;
	ImageView rubberIcon;
	TextView nameView;
	TextView countView;
	
	MemberRankViewHolder(MemberRankAdapter adapter) {
		this.adapter = adapter;
	}

}
