package com.cytanix.app.net.visitor;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one treasure list item.
 */
class TreasureViewHolder2 {
	
	final TreasureAdapter2 adapter;

	ImageView icon;
	TextView name;
	TextView address;
	TextView weight;
	TextView letter;
	TextView add;
	
	TreasureViewHolder2(TreasureAdapter2 adapter) {
		this.adapter = adapter;
	}
	
}
