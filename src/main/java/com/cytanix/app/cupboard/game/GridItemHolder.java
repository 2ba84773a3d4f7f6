/*
 * Holds a grid cell's icon and name views so FoodGridAdapter can reuse them from the view's tag.
 */
package com.cytanix.app.cupboard.game;

import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder {
	final FoodGridAdapter	adapter;

	ImageView			icon;
	TextView			name;

	GridItemHolder(FoodGridAdapter adapter) {
		this.adapter = adapter;
	}
}
