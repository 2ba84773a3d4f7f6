/*
 * Long-click handler fixed to one grid position when it is built; it forwards to the adapter's
 * handleItemClick and returns that result as the consumed flag.
 */
package com.cytanix.app.widgets.easygridview;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {

	final ImageGridAdapter grid;
	final int position ;
	
	ItemLongClickListener(ImageGridAdapter grid, int position) {
		this.grid = grid;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View view) {
		
		return grid.handleItemClick(position);
	}
}
