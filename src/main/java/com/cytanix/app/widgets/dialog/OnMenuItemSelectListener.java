/*
 * Callback of MenuDialog; onSelect gets the tapped item's action value before the dialog closes.
 */
package com.cytanix.app.widgets.dialog;

public interface OnMenuItemSelectListener {
	
	public void onSelect(int which);
}
