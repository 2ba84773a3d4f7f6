/*
 * Caches an entity row's icon and name views so recycled rows skip the findViewById lookups.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.ImageView;
import android.widget.TextView;

class EntityViewHolder {
	
	ImageView iconView;
	TextView nameView;
	
	final EntityAdapter adapter;
	
	EntityViewHolder(EntityAdapter adapter) {
		this.adapter = adapter;
	}
}
