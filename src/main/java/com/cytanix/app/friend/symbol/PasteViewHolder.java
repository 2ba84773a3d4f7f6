/*
 * Caches the label view of one paste grid cell for reuse.
 */
package com.cytanix.app.friend.symbol;

import android.widget.TextView;

class PasteViewHolder {

	final PasteSymbolAdapter adapter;
	
	TextView label;

	PasteViewHolder(PasteSymbolAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
