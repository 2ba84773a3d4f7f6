/*
 * Holds the six views of one ConsumeAdapter row, so they are found once per inflated row.
 */
package com.cytanix.app.cupboard;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
	
	final ConsumeAdapter parent;

	RankViewHolder(ConsumeAdapter parent) {
		this.parent = parent;
	}
	
	ImageView icon;
	TextView  titleView;
	TextView subtitleView;
	TextView countView;
	TextView priceView;
	TextView statusView;
}
