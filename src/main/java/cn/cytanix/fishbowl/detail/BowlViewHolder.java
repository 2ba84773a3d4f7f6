/*
 * Caches the child views of one grid cell, so a recycled cell skips the findViewById lookups.
 */
package cn.cytanix.fishbowl.detail;

import android.widget.ImageView;
import android.widget.TextView;

class BowlViewHolder {
	
	final BowlListAdapter adapter;

	BowlViewHolder(BowlListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView icon;
	TextView nameText;
	TextView descText;
	TextView countText;
	TextView countLabel;
	ImageView deleteIcon;
	ImageView addIcon;
}
