/*
 * Holds a grid cell's views, including the whole-cell view that ModuleGridAdapter hides while that
 * cell is dragged.
 */
package com.cytanix.app.friend.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ModuleGridViewHolder {

	final ModuleGridAdapter gridAdapter;
	
	TextView nameLabel;
	ImageView icon;
	ImageView addIcon;
	View itemView;
	
	ModuleGridViewHolder(ModuleGridAdapter adapter) {
		this.gridAdapter = adapter;
	}
	
}
