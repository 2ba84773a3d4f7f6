/*
 * Handles the keyboard's action key for a text field: on the Done action it asks the activity to
 * hide the soft input.
 */
package com.cytanix.app.dragonboat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

	final DragonboatPublishActivity activity;
	
	EditorActionListener(DragonboatPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.showHiddenSoftInput(false);
			// Returning true marks Done as handled; any other action returns false, so the default
			// handling still runs.
			return true;
		}
		return false;
	}

}
