/*
 * Caches the icon, name and member-count views of one group list row, tied to its fragment.
 */
package com.cytanix.app.friendselect;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	ImageView iconIv;
	TextView nameTv;
	TextView countTv;
	
	final SelectGroupFragment fragment;
	
	GroupViewHolder(SelectGroupFragment fragment) {
		this.fragment = fragment;
	}
}
