/*
 * Holds the three cover and name views of the head row, so a recycled head row skips the view
 * lookups.
 */
package com.cytanix.app.friend.picture.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class HeadViewHolder {

	ImageView cover1;
	ImageView cover2;
	ImageView cover3;
	TextView name1;
	TextView name2;
	TextView name3;
	
	final EncyclopediaAdapter adapter;
	
	HeadViewHolder(EncyclopediaAdapter adapter) {
		this.adapter = adapter;
	}
	
}
