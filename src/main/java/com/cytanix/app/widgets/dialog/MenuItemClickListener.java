/*
 * Click handler for one MenuAdapter row: passes the item's action to the dialog's listener, if one
 * is set, then closes the dialog.
 */
package com.cytanix.app.widgets.dialog;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
	
	final MenuAdapter adapter;
	
	final ActionSheetItem item;
	
	MenuItemClickListener(MenuAdapter adapter, ActionSheetItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if (adapter.dialog.listener != null) {
			adapter.dialog.listener.onSelect(item.action);
		}
		// Dismisses even without a listener, so a tap always closes the dialog.
		adapter.dialog.dismiss();
	}
}
