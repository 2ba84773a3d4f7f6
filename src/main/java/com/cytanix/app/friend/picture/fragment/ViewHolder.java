/*
 * Holds one list row's image and text views, filled by WorkDetailAdapter when the row is inflated
 * and kept as the row's tag.
 */
package com.cytanix.app.friend.picture.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	final WorkDetailAdapter adapter;

	ImageView iconView;
	
	ImageView typeView;
	
	TextView nameView;
	
	TextView dateView;
	
	TextView count1View;
	
	TextView count2View;
	
	TextView count3View;

	ViewHolder(WorkDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
