/*
 * Click handler fixed to one grid position when it is built; every click asks the adapter to
 * delete the item at that position.
 */
package com.cytanix.app.widgets.easygridview;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final ImageGridAdapter grid;
	final int position ;
	
	ItemClickListener(ImageGridAdapter grid, int position) {
		this.grid = grid;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		grid.deleteItem(position);
	}

}
