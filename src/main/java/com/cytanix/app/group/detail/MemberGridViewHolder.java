/*
 * Plain per-cell holder whose view fields start null here and are assigned by the adapter that
 * creates it.
 */
package com.cytanix.app.group.detail;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one grid cell so that recycled cells skip findViewById.
 */
class MemberGridViewHolder {
	final MemberGridAdapter adapter;
	
	MemberGridViewHolder(MemberGridAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView avatarView, roleView;
	TextView nameView;
}
