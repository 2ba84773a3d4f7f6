/*
 * Makes the tapped cell the selection by reading its Integer tag into selectedIndex and
 * re-rendering the grid; views without an Integer tag are ignored.
 */
package com.cytanix.app.friend.symbol;

import android.view.View;

class PasteClickListener implements View.OnClickListener {

	final PasteSymbolAdapter adapter;
	
	PasteClickListener(PasteSymbolAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof Integer) {
			adapter.selectedIndex = (Integer) v.getTag();
			adapter.notifyDataSetChanged();
		}
	}

}
