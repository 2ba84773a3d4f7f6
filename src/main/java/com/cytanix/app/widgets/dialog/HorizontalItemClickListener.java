/*
 * Click handler for one row of HorizontalListAdapter: passes that row item's action to the
 * dialog's listener, if one is set, then closes the dialog.
 */
package com.cytanix.app.widgets.dialog;

import android.view.View;

class HorizontalItemClickListener implements View.OnClickListener {
	
	final HorizontalListAdapter adapter;
	
	final ActionMenuItem item;
	
	HorizontalItemClickListener(HorizontalListAdapter adapter, ActionMenuItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if (adapter.dialog.listener != null) {
			adapter.dialog.listener.onSelect(item.action);
		}
		// Dismisses even when no listener is set, so a tap always closes the dialog.
		adapter.dialog.dismiss();
	}
}
