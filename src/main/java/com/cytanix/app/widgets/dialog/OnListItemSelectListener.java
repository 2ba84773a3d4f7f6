/*
 * Callback of HorizontalListDialog; onSelect gets the tapped item's action value before the dialog
 * closes.
 */
package com.cytanix.app.widgets.dialog;

public interface OnListItemSelectListener {
	
	public void onSelect(int which);
}
