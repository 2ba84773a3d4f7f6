/*
 * Caches a shop row's icon, name and two tag views for ShopListAdapter's recycled rows.
 */
package com.cytanix.app.weel.search;

import android.widget.ImageView;
import android.widget.TextView;

class ShopViewHolder {
	
	final ShopListAdapter owner;

	ImageView icon;
	TextView name;
	TextView firstTag;
	TextView secondTag;
	
	ShopViewHolder(ShopListAdapter adapter) {
		this.owner = adapter;
	}
}
