/*
 * Holds one grid cell's head, delete and name views, kept as the cell's tag.
 */
package com.cytanix.app.friend.main;

import android.widget.ImageView;
import android.widget.TextView;

class MemberGridHolder {
	
	final MemberGridAdapter adapter;
	
	ImageView headIv;
	ImageView deleteIv;
	TextView nameTv;
	
	MemberGridHolder(MemberGridAdapter adapter) {
		this.adapter = adapter;
	}
	
}
