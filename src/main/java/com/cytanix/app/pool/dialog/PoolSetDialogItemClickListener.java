/*
 * Passes taps in the equipment list to the dialog's equipment adapter as the new selected
 * position, and ignores them when no adapter exists.
 */
package com.cytanix.app.pool.dialog;

import android.view.View;
import android.widget.AdapterView;

class PoolSetDialogItemClickListener implements AdapterView.OnItemClickListener {

	final PoolSetDialog mDialog;
	
	PoolSetDialogItemClickListener(PoolSetDialog dialog) {
		this.mDialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (this.mDialog.eqAdapter != null) {
			this.mDialog.eqAdapter.setSelected(position);
		}
	}

}
