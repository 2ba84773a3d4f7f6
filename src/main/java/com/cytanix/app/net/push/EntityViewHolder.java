/*
 * Holds the head image and name views of one entity row, kept in the row's tag so they need not be
 * looked up again.
 */
package com.cytanix.app.net.push;

import android.widget.ImageView;
import android.widget.TextView;

class EntityViewHolder {

    final EntityListAdapter adapter;
    
	EntityViewHolder(EntityListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView headImage;
	TextView nameText;
	
}
