/*
 * Wraps another click listener so the dialog is dismissed first and the wrapped listener then gets
 * the same view.
 */
package com.cytanix.app.pool.callback;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DismissThenClickListener implements View.OnClickListener {
	
	final PoolController pool;
	final ConfigurableDialog dialog;
	final View.OnClickListener listener;
	
	DismissThenClickListener(PoolController pool, ConfigurableDialog dialog, View.OnClickListener listener) {
		this.pool = pool;
		this.dialog = dialog;
		this.listener = listener;
	}
	

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// listener must be non-null, or this throws after the dialog is already gone.
		listener.onClick(view);
	}
	
}
