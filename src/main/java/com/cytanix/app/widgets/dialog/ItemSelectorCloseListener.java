package com.cytanix.app.widgets.dialog;

import android.view.View;

/**
 * Closes ItemSelectorDialog when its root layout is clicked.
 */
class ItemSelectorCloseListener implements View.OnClickListener {
	
	final ItemSelectorDialog dialog;
	
	ItemSelectorCloseListener(ItemSelectorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
