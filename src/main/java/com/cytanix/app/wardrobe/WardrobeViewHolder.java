/*
 * Caches a wardrobe cell's text and image views, found once at inflate time, so WardrobeAdapter
 * can rebind recycled cells.
 */
package com.cytanix.app.wardrobe;

import android.widget.ImageView;
import android.widget.TextView;

class WardrobeViewHolder {

	final WardrobeAdapter adapter;
	
	TextView numText;
	ImageView showImage;

	WardrobeViewHolder(WardrobeAdapter adapter) {
		this.adapter = adapter;
	}

}
