/*
 * Caches a type cell's image and name views so a reused cell can be filled without searching for
 * them again.
 */
package com.cytanix.app.weel.show;

import android.widget.ImageView;
import android.widget.TextView;

class TypeViewHolder {

	final TypeAdapter adapter;
	
	ImageView icon;
	TextView nameTv;
	
	TypeViewHolder(TypeAdapter adapter) {
		this.adapter = adapter;
	}
	
}
