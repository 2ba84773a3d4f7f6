/*
 * Submits the search box text through SearchDialog.submitSearch when Enter goes down, consuming
 * that event. Key-up events and other keys are returned unhandled.
 */
package com.cytanix.app.invitefriend.search;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
	
	final SearchDialog dialog;

	SearchKeyListener(SearchDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				handled = true;
				dialog.submitSearch(dialog.searchEdit.getText().toString());
			}
		}
		return handled;
	}

	
}
