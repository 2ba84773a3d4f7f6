/*
 * Caches the three views of one bill grid cell so a recycled cell skips findViewById.
 */
package com.cytanix.app.friend.symbol;

import android.widget.ImageView;
import android.widget.TextView;

class BillGridViewHolder {

	final BillGridAdapter adapter;
	
	ImageView icon;
	TextView nameView;
	TextView countView;
	
	BillGridViewHolder(BillGridAdapter adapter) {
		this.adapter = adapter;
	}
}
