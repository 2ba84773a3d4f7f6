/*
 * Holds the three cover and name views of a default row; its distinct type lets the adapter tell
 * recycled rows apart.
 */
package com.cytanix.app.friend.picture.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class RowViewHolder {

	ImageView cover1;
	ImageView cover2;
	ImageView cover3;
	TextView name1;
	TextView name2;
	TextView name3;
	
	final EncyclopediaAdapter adapter;
	
	RowViewHolder(EncyclopediaAdapter adapter) {
		this.adapter = adapter;
	}
	
}
