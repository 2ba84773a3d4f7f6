/*
 * Holds the icon, name and clickable container of one HorizontalListAdapter row; it is kept in the
 * row view's tag, so findViewById runs only once per inflated row.
 */
package com.cytanix.app.widgets.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HorizontalItemHolder {
	
	final HorizontalListAdapter adapter;
	
	TextView nameView;
	
	ImageView iconView;
	
	LinearLayout itemLayout;
	
	HorizontalItemHolder(HorizontalListAdapter adapter) {
		this.adapter = adapter;
	}
}
