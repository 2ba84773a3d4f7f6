/*
 * Handles the confirm button of the delete dialog: it closes the dialog first, then sends the
 * request whose callback empties the record list.
 */
package com.cytanix.app.pool.record;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class PoolDeleteClick implements View.OnClickListener {

	final PoolMyRecordFragment fragment;
	
	final ConfigurableDialog dialog;
	
	PoolDeleteClick(PoolMyRecordFragment fragment, ConfigurableDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.helper.fetchPoolCondition(new PoolDeleteCallback(this));
	}

}
