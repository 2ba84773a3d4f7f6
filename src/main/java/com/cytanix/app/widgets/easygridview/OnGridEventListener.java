/*
 * Callback contract for grid data changes and for item click, remove and long-click events.
 */
package com.cytanix.app.widgets.easygridview;

public interface OnGridEventListener {

	void onDataChanged();
	
	void onItemClick(int position);
	
	void onItemRemove(int position);

	void onItemLongClick(int position);
	
}
