/*
 * A long press opens a two-button prompt asking whether to clear all data and wires its confirm
 * button to ClearDataConfirmListener. Returning true consumes the press.
 */
package com.cytanix.app.login;

import android.view.View;

class ClearDataLongClickListener implements View.OnLongClickListener {
	final LoginActivity activity;
	
	        ClearDataLongClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		final MessageDialog dialog = new MessageDialog(activity, 1);
		dialog.setMessage("是否清除所有数据？");
		dialog.setPositiveListener(new ClearDataConfirmListener(this,dialog));
		return true;
	}
}
