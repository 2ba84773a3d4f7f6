/*
 * Caches a menu row's icon and label views in the row's tag, so recycled rows skip view lookups.
 */
package com.cytanix.app.friend.detail;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder {
	
	final MenuItemAdapter menuAdapter;
	
	ImageView icon;
	TextView label;
	
	MenuItemViewHolder(MenuItemAdapter menuAdapter) {
		this.menuAdapter = menuAdapter;
	}
}
