/*
 * Caches the icon and name views of one list row so getView can skip the lookups.
 */
package com.cytanix.app.cupboard;

import android.widget.ImageView;
import android.widget.TextView;

class DictViewHolder {

	final DictionaryAdapter owner;
	ImageView icon;
	TextView nameText;
	
	DictViewHolder(DictionaryAdapter owner) {
		this.owner = owner;
	}
	
}
