/*
 * Click listener that dismisses its dialog; FishListCallback sets it as the OK handler of the hint
 * built when filtering leaves no entries.
 */
package com.cytanix.app.pool.callback;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogCloseListener implements View.OnClickListener {
	
	final FishListCallback owner;
	final ConfigurableDialog dialog;
	
	DialogCloseListener(FishListCallback owner, ConfigurableDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
	
}
