/*
 * A plain holder for a treasure row's six views. EntityTreasureAdapter fills it once when the row
 * is inflated and keeps it on the row as its tag.
 */
package com.cytanix.app.net.visitor;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one treasure list item.
 */
class EntityTreasureViewHolder {
	
	final EntityTreasureAdapter adapter;

	ImageView icon;
	TextView name;
	TextView address;
	TextView weight;
	TextView letter;
	TextView add;
	
	EntityTreasureViewHolder(EntityTreasureAdapter adapter) {
		this.adapter = adapter;
	}
	
}
