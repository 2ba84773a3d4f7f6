/*
 * Caches the icon, name and clickable container of one MenuAdapter row in the row view's tag.
 */
package com.cytanix.app.widgets.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MenuItemHolder {
	
	final MenuAdapter adapter;
	
	TextView nameView;
	
	ImageView iconView;
	
	LinearLayout itemLayout;
	
	MenuItemHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}
}
