/*
 * Caches one entity row's four views, so getView looks them up only when it inflates a new row.
 */
package com.cytanix.app.cupboard;

import android.widget.ImageView;
import android.widget.TextView;

class EntityViewHolder {
	
	final EntityListAdapter adapter;

	EntityViewHolder(EntityListAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView icon;
	TextView nameView;
	TextView addressView;
	TextView distanceView;
}
