/*
 * Caches one search row's icon, name and number views for SearchAdapter.getView.
 */
package com.cytanix.app.invitefriend.search;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	
	final SearchAdapter adapter;
	ViewHolder(SearchAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	ImageView icon;
	TextView nameView;
	TextView numberView;
	
}
